/*
 * Makes lazy values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Lazies {

    private Lazies() {}

    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0<?> initializer) {
        return new LazyValue(initializer);
    }
}
