/*
 * Whether a detached fragment's getContext still gives its wrapper; the fix stays on, so no.
 */
package unnamed;

import android.content.Context;

public final class FragmentGetContextFix {

    private FragmentGetContextFix() {}

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
