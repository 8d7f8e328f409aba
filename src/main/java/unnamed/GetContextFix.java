/*
 * Whether the fragment get-context fix is disabled, under the name its callers use.
 */
package unnamed;

import android.content.Context;

public final class GetContextFix {

    private GetContextFix() {}

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
