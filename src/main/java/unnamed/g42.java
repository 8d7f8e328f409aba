/*
 * Kotlin's Lazy under the name its callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class g42 extends Lazy {

    public g42(Function0<?> initializer) {
        super(initializer);
    }
}
