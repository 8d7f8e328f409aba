/*
 * A screen's lazy view model under the name its callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelDelegate extends ViewModelLazy {

    public ViewModelDelegate(KClass viewModelClass, Function0<?> storeProducer, Function0<?> factoryProducer,
            Function0<?> extrasProducer) {
        super(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
