/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class DialogProducer extends StoreProducer {

    public DialogProducer(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
