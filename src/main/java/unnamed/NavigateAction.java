/*
 * Navigation by an action with no arguments, under the name its callers use.
 */
package unnamed;

public final class NavigateAction extends a4 {

    public NavigateAction(int actionId) {
        super(actionId);
    }
}
