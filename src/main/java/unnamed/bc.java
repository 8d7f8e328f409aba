/*
 * A fragment's component manager, under the name its callers use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public final class bc extends FragmentComponentManager {

    public bc(Fragment fragment) {
        super(fragment);
    }

    public final Object b() {
        return generatedComponent();
    }

    public static Activity c(Context context) {
        return findActivity(context);
    }
}
