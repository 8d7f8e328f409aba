/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class f extends StoreProducer {

    public f(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
