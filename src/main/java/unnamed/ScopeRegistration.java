/*
 * The coroutine that registers a lifecycle scope with its lifecycle (tag 8), run on the main thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScopeRegistration implements Function2<Object, Continuation<? super Unit>, Object> {

    public final LifecycleScope scope;
    public final byte tag;

    public ScopeRegistration(LifecycleScope scope, Continuation<?> completion, byte tag) {
        this.scope = scope;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        scope.register();
        return Unit.INSTANCE;
    }
}
