/*
 * Kotlin's Lazy under the name its callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends Lazy {

    public LazyValue(Function0<?> initializer) {
        super(initializer);
    }
}
