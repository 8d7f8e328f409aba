/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class e extends OwnerProducer {

    public e(Object owner, byte tag) {
        super(owner, tag);
    }
}
