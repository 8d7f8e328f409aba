/*
 * The view model keys and builder that view model factories are made from.
 */
package unnamed;

public final class me0 {

    public final Object X;
    public final Object Y;

    public me0(Object viewModelKeys, Object componentBuilder) {
        this.X = viewModelKeys;
        this.Y = componentBuilder;
    }
}
