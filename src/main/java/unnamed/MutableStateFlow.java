/*
 * A state holder updated by compare-and-set, observable as LiveData.
 */
package unnamed;

public final class MutableStateFlow<T> extends LiveData<T> {

    public MutableStateFlow(T value) {
        super(value);
    }

    public final synchronized boolean compareAndSet(T expect, T update) {
        if (getValue() != expect) {
            return false;
        }
        setValue(update);
        return true;
    }
}
