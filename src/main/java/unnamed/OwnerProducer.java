/*
 * The owner lambda of by viewModels(): gives back the captured owner, or what a captured producer gives.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerProducer implements Function0<Object> {

    public final Object owner;
    public final byte tag;

    public OwnerProducer(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return owner instanceof Function0 ? ((Function0<?>) owner).invoke() : owner;
    }
}
