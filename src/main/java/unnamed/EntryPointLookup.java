/*
 * Looks up an entry point on the component of an activity or fragment.
 */
package unnamed;

public final class EntryPointLookup {

    private EntryPointLookup() {}

    public static <T> T get(Object owner, Class<T> entryPoint) {
        return entryPoint.cast(((ComponentManager) owner).generatedComponent());
    }
}
