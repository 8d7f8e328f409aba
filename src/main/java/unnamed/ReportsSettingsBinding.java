/*
 * The views of the report settings: four switches and three limit buttons.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class ReportsSettingsBinding extends DataBindingBase {

    public final CompoundButton sendSwitch;
    public final CompoundButton notifySwitch;
    public final CompoundButton cleanupSwitch;
    public final CompoundButton archiveSwitch;
    public final Button sendButton;
    public final Button deleteButton;
    public final Button shareButton;

    public ReportsSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        sendSwitch = root.findViewById(R.id.send_switch);
        notifySwitch = root.findViewById(R.id.notify_switch);
        cleanupSwitch = root.findViewById(R.id.cleanup_switch);
        archiveSwitch = root.findViewById(R.id.archive_switch);
        sendButton = root.findViewById(R.id.send_button);
        deleteButton = root.findViewById(R.id.delete_button);
        shareButton = root.findViewById(R.id.share_button);
    }

    /** Shows the stored report settings in the switches and on the limit buttons. */
    public final void show(ReportsSettingsViewModel viewModel) {
        CompoundButton[] switches = {sendSwitch, notifySwitch, cleanupSwitch, archiveSwitch};
        for (int tag = 0; tag < switches.length; tag++) {
            switches[tag].setChecked(viewModel.isSwitchOn(tag));
        }
        Context context = getRoot().getContext();
        sendButton.setText(context.getString(R.string.settings_photo_limit, viewModel.photoLimit()));
        deleteButton.setText(context.getString(R.string.settings_report_limit, viewModel.reportLimit()));
        shareButton.setText(context.getString(R.string.settings_attempt_limit, viewModel.attemptLimit()));
    }
}
