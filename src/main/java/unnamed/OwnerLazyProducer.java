/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class OwnerLazyProducer extends StoreProducer {

    public OwnerLazyProducer(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
