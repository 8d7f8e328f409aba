/*
 * Navigation to the PIN screen that locks the app.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalrilix.svdsoftware.R;

public final class LockDirections implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.to_lock;
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
}
