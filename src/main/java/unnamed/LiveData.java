/*
 * Observable data of a view model (MutableLiveData).
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class LiveData<T> extends MutableLiveData<T> {

    public LiveData() {
        super();
    }

    public LiveData(T value) {
        super(value);
    }
}
