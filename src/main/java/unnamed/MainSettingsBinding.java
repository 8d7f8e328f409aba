/*
 * The views of the settings hub: the hidden touch area, the nine rows, the rows' summaries and the
 * warnings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class MainSettingsBinding extends DataBindingBase {

    public final View touchArea;
    public final View serviceItem;
    public final View photosItem;
    public final View notificationsItem;
    public final View permissionsItem;
    public final View cloudItem;
    public final View lockItem;
    public final View themeItem;
    public final View supportItem;
    public final View aboutItem;
    public final TextView serviceSummary;
    public final TextView notificationsSummary;
    public final TextView permissionsSummary;
    public final TextView lockSummary;
    public final TextView themeSummary;
    public final TextView warnings;

    public MainSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        touchArea = root.findViewById(R.id.touch_area);
        serviceItem = root.findViewById(R.id.service_item);
        photosItem = root.findViewById(R.id.photos_item);
        notificationsItem = root.findViewById(R.id.notifications_item);
        permissionsItem = root.findViewById(R.id.permissions_item);
        cloudItem = root.findViewById(R.id.cloud_item);
        lockItem = root.findViewById(R.id.lock_item);
        themeItem = root.findViewById(R.id.theme_item);
        supportItem = root.findViewById(R.id.support_item);
        aboutItem = root.findViewById(R.id.about_item);
        serviceSummary = root.findViewById(R.id.service_summary);
        notificationsSummary = root.findViewById(R.id.notifications_summary);
        permissionsSummary = root.findViewById(R.id.permissions_summary);
        lockSummary = root.findViewById(R.id.lock_summary);
        themeSummary = root.findViewById(R.id.theme_summary);
        warnings = root.findViewById(R.id.warnings);
    }
}
