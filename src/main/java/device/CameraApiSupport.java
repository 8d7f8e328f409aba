/*
 * Whether the device offers only the old Camera API: Camera2 came with Android 5.0 (API 21).
 */
package device;

import android.os.Build;

public final class CameraApiSupport {

    private CameraApiSupport() {
    }

    public static boolean isLegacyOnly() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
