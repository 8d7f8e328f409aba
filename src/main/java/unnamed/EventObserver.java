/*
 * A LiveData observer for a Kotlin function, under the name its callers use.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventObserver extends ObserverAdapter {

    public EventObserver(Function1<?, ?> function, byte tag) {
        super(function, tag);
    }
}
