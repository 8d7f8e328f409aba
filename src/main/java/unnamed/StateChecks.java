/*
 * State checks, under the name their callers use.
 */
package unnamed;

public final class StateChecks {

    private StateChecks() {}

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
