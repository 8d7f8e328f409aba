/*
 * The owner lambda of by viewModels() under the name its callers use.
 */
package unnamed;

public final class SettingsOwnerProducerLambda extends OwnerProducer {

    public SettingsOwnerProducerLambda(Object owner, byte tag) {
        super(owner, tag);
    }
}
