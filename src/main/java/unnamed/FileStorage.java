/*
 * Gives workers the application context whose external files directories hold the app's files.
 */
package unnamed;

import android.content.Context;

public final class FileStorage {

    public final Context context;

    public FileStorage(Context context) {
        this.context = context;
    }
}
