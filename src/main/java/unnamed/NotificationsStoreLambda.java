/*
 * The store and extras lambdas of by viewModels() under the name its callers use.
 */
package unnamed;

public final class NotificationsStoreLambda extends StoreProducer {

    public NotificationsStoreLambda(Lazy owner, byte tag) {
        super(owner, tag);
    }
}
