/*
 * Looks up an entry point on the component of an activity or fragment, under the name its callers use.
 */
package unnamed;

public final class EntryPointLookup {

    private EntryPointLookup() {}

    public static <T> T get(Object owner, Class<T> entryPoint) {
        return jf5.g(owner, entryPoint);
    }
}
