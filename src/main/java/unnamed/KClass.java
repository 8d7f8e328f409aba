/*
 * A class reference, as Kotlin's KClass: the Java class it stands for.
 */
package unnamed;

public class KClass {

    public final Class<?> jClass;

    public KClass(Class<?> jClass) {
        this.jClass = jClass;
    }
}
