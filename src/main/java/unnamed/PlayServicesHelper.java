/*
 * Work the app does with Google Play services when they are usable.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesHelper {

    public final Context context;
    public final TaskExecutor executor = new TaskExecutor();

    public PlayServicesHelper(Context context) {
        this.context = context;
    }
}
