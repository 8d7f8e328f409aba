/*
 * Observable data of a view model, under the name its callers use.
 */
package unnamed;

public final class ObservableData<T> extends LiveData<T> {

    public ObservableData() {
        super();
    }

    public ObservableData(T value) {
        super(value);
    }
}
