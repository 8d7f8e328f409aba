/*
 * Gives class references.
 */
package unnamed;

public final class y13 {

    private y13() {}

    public static KClass a(Class<?> jClass) {
        return new KClass(jClass);
    }
}
