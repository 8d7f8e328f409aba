/*
 * Makes lazy values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class mb2 {

    private mb2() {}

    public static g42 r(r42 mode, Function0<?> initializer) {
        return new g42(initializer);
    }
}
