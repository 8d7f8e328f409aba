/*
 * Observable data of a view model, under the name its callers use.
 */
package unnamed;

public final class oi2<T> extends LiveData<T> {

    public oi2() {
        super();
    }

    public oi2(T value) {
        super(value);
    }
}
