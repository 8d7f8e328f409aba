/*
 * A state holder updated by compare-and-set (h), observable as LiveData, under the name its
 * callers use.
 */
package unnamed;

public final class ul3<T> extends LiveData<T> {

    public ul3(T value) {
        super(value);
    }

    public final synchronized boolean h(T expect, T update) {
        if (getValue() != expect) {
            return false;
        }
        setValue(update);
        return true;
    }
}
