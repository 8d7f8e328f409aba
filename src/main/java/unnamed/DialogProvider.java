/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class DialogProvider extends OwnerProducer {

    public DialogProvider(Object owner, byte tag) {
        super(owner, tag);
    }
}
