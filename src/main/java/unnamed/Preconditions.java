/*
 * State checks.
 */
package unnamed;

public final class Preconditions {

    private Preconditions() {}

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
