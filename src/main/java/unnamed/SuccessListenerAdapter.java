/*
 * A task success listener for a Kotlin function.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements OnSuccessListener<Object> {

    public final Function1<Object, ?> function;
    public final byte tag;

    @SuppressWarnings("unchecked")
    public SuccessListenerAdapter(Function1<?, ?> function, byte tag) {
        this.function = (Function1<Object, ?>) function;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Object result) {
        function.invoke(result);
    }
}
