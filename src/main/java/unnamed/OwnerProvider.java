/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class OwnerProvider extends OwnerProducer {

    public OwnerProvider(Object owner, byte tag) {
        super(owner, tag);
    }
}
