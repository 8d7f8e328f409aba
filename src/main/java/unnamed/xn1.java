/*
 * Whether Google Play services are usable on this device.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class xn1 {

    public static final int a = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    public static final xn1 b = new xn1();

    /** 0 when Play services of at least the given version are usable. */
    public final int b(Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }
}
