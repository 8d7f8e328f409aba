/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class NotificationsOwnerLambda extends OwnerProducer {

    public NotificationsOwnerLambda(Object owner, byte tag) {
        super(owner, tag);
    }
}
