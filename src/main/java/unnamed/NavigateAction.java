/*
 * Navigation by an action with no arguments, under the name its callers use.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class NavigateAction implements NavDirections {

    public final int actionId;

    public NavigateAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
}
