/*
 * Holds the creation extras of the activity's view models while the activity lives.
 */
package unnamed;

public final class re5 {

    public Object X;

    public re5(Object extras) {
        this.X = extras;
    }
}
