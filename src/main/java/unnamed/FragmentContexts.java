/*
 * Whether the fragment get-context fix is disabled, under the name its callers use.
 */
package unnamed;

import android.content.Context;

public final class FragmentContexts {

    private FragmentContexts() {}

    public static boolean isUsingHilt(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
