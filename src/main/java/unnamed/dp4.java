/*
 * State checks, under the name their callers use.
 */
package unnamed;

public final class dp4 {

    private dp4() {}

    public static void c(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
