/*
 * Makes lazy values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {

    private LazyFactory() {}

    public static LazyValue create(LazyMode mode, Function0<?> initializer) {
        return new LazyValue(initializer);
    }
}
