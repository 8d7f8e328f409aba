/*
 * Observable data of a view model, under the name its callers use.
 */
package unnamed;

public final class ri3<T> extends LiveData<T> {

    public ri3() {
        super();
    }

    public ri3(T value) {
        super(value);
    }
}
