/*
 * The views of the about-sync dialog (dialog_about_sync).
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class AboutSyncBinding extends DataBindingBase {

    public final Button feedbackButton;
    public final Button websiteButton;

    public AboutSyncBinding(DataBindingComponent component, View root) {
        super(component, root);
        feedbackButton = root.findViewById(R.id.feedbackButton);
        websiteButton = root.findViewById(R.id.websiteButton);
    }
}
