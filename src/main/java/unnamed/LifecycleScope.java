/*
 * A coroutine scope bound to a lifecycle (LifecycleCoroutineScopeImpl): its jobs are cancelled when the lifecycle is
 * destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleScope implements CoroutineScope, LifecycleEventObserver {

    public final Lifecycle lifecycle;
    private final CoroutineContext coroutineContext;

    public LifecycleScope(BaseActivity.LifecycleRef lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle.lifecycle;
        this.coroutineContext = coroutineContext;
        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Starts watching the lifecycle, or cancels at once when it is already over. */
    public final void register() {
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(this);
        } else {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
