/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class OwnerProducerLambda extends OwnerProducer {

    public OwnerProducerLambda(Object owner, byte tag) {
        super(owner, tag);
    }
}
