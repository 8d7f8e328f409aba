/*
 * Navigation by an action with no arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public class a4 implements NavDirections {

    public final int actionId;

    public a4(int actionId) {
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
