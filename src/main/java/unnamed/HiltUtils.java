/*
 * Whether the fragment get-context fix is disabled, under the name its callers use.
 */
package unnamed;

import android.content.Context;

public final class HiltUtils {

    private HiltUtils() {}

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
