/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class ViewModelOwnerLambda extends OwnerProducer {

    public ViewModelOwnerLambda(Object owner, byte tag) {
        super(owner, tag);
    }
}
