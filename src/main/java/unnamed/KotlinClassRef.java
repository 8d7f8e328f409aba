/*
 * A class reference under the name its callers use.
 */
package unnamed;

public final class KotlinClassRef extends KClass {

    public KotlinClassRef(Class<?> jClass) {
        super(jClass);
    }
}
