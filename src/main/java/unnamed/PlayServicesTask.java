/*
 * Brings the device's security provider up to date through Play services, off the main thread.
 */
package unnamed;

import com.google.android.gms.security.ProviderInstaller;

public final class PlayServicesTask implements Runnable {

    public final PlayServicesHelper helper;

    public PlayServicesTask(PlayServicesHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        try {
            ProviderInstaller.installIfNeeded(helper.context);
        } catch (Exception e) {
            // The old provider stays; connections still work with it.
        }
    }
}
