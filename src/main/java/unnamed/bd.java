/*
 * Whether the fragment get-context fix is disabled, under the name its callers use.
 */
package unnamed;

import android.content.Context;

public final class bd {

    private bd() {}

    public static boolean g(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
