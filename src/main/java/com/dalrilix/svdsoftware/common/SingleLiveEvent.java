/*
 * A LiveData for one-time events: each value set is delivered once, not again to an observer
 * that comes back with a new view.
 */
package com.dalrilix.svdsoftware.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private boolean pending;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending = true;
        super.setValue(value);
    }
}
