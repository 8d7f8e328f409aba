/*
 * The views of the cloud settings: three switches and the account button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class CloudSettingsBinding extends DataBindingBase {

    public final CompoundButton uploadSwitch;
    public final CompoundButton wifiOnlySwitch;
    public final CompoundButton deleteAfterUploadSwitch;
    public final Button accountButton;

    public CloudSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        uploadSwitch = root.findViewById(R.id.upload_switch);
        wifiOnlySwitch = root.findViewById(R.id.wifi_only_switch);
        deleteAfterUploadSwitch = root.findViewById(R.id.delete_after_upload_switch);
        accountButton = root.findViewById(R.id.account_button);
    }
}
