/*
 * Makes lazy values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyKt {

    private LazyKt() {}

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new Lazy(initializer);
    }
}
