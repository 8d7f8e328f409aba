/*
 * Looks up an entry point on the component of an activity or fragment.
 */
package unnamed;

public final class jf5 {

    private jf5() {}

    public static <T> T g(Object owner, Class<T> entryPoint) {
        Object component = owner instanceof pl1 ? ((pl1) owner).b() : ((ComponentManager) owner).generatedComponent();
        return entryPoint.cast(component);
    }
}
