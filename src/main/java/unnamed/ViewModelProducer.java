/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class ViewModelProducer extends StoreProducer {

    public ViewModelProducer(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
