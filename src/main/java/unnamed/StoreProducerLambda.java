/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class StoreProducerLambda extends StoreProducer {

    public StoreProducerLambda(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
