/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class ViewModelStoreLambda extends StoreProducer {

    public ViewModelStoreLambda(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
