/*
 * Gives class references.
 */
package unnamed;

public final class Reflection {

    private Reflection() {}

    public static ClassReference getOrCreateKotlinClass(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
