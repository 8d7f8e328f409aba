/*
 * Observes a LiveData for a Kotlin function: each value goes to the function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ObserverAdapter implements androidx.lifecycle.Observer<Object> {

    public final Function1<Object, ?> function;
    public final byte tag;

    @SuppressWarnings("unchecked")
    public ObserverAdapter(Function1<?, ?> function, byte tag) {
        this.function = (Function1<Object, ?>) function;
        this.tag = tag;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
