/*
 * The insets listener under the name the report screen uses.
 */
package unnamed;

public final class WindowInsetsListener extends InsetsListener {

    public WindowInsetsListener(boolean consume, boolean bottom) {
        super(consume, bottom);
    }
}
