/*
 * Observable data of a view model (MutableLiveData); e() observes and k() sets a value.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class LiveData<T> extends MutableLiveData<T> {

    public LiveData() {
        super();
    }

    public LiveData(T value) {
        super(value);
    }

    public final void e(LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void k(T value) {
        setValue(value);
    }
}
