/*
 * A class reference under the name its callers use.
 */
package unnamed;

public final class ClassReference extends KClass {

    public ClassReference(Class<?> jClass) {
        super(jClass);
    }
}
