/*
 * A LiveData observer for a Kotlin function, under the name its callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver extends ObserverAdapter {

    public LiveDataObserver(Function1<?, ?> function, byte tag) {
        super(function, tag);
    }
}
