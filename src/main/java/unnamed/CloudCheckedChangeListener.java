/*
 * The cloud settings' switches: 0 upload, 1 only over Wi-Fi, 2 delete what was sent.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalrilix.ui.settings.cloud.CloudSettingsFragment;

public final class CloudCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CloudSettingsFragment fragment;
    public final byte tag;

    public CloudCheckedChangeListener(CloudSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        CloudSettingsViewModel viewModel = fragment.getViewModel();
        if (tag == 0) {
            viewModel.setUpload(checked);
        } else if (tag == 1) {
            viewModel.setWifiOnly(checked);
        } else {
            viewModel.setDeleteAfterUpload(checked);
        }
    }
}
