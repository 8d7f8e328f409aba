/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class SettingsStoreProducerLambda extends StoreProducer {

    public SettingsStoreProducerLambda(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
