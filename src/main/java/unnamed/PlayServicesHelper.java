/*
 * Work the app does with Google Play services when they are usable.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PlayServicesHelper {

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public PlayServicesHelper(Context context) {
        this.context = context;
    }
}
