/*
 * Gives class references.
 */
package unnamed;

public final class ClassReferences {

    private ClassReferences() {}

    public static KotlinClassRef classOf(Class<?> jClass) {
        return new KotlinClassRef(jClass);
    }
}
