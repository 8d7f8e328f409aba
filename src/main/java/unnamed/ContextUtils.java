/*
 * Whether the fragment get-context fix is disabled, under the name its callers use.
 */
package unnamed;

import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {}

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
