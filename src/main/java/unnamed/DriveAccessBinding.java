/*
 * The views of the Drive access dialog (dialog_drive_access).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.dalrilix.svdsoftware.R;

public final class DriveAccessBinding implements ViewBinding {

    public final View root;
    public final Button grantButton;
    public final Button laterButton;

    public DriveAccessBinding(View root) {
        this.root = root;
        grantButton = root.findViewById(R.id.grantButton);
        laterButton = root.findViewById(R.id.laterButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DriveAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new DriveAccessBinding(inflater.inflate(R.layout.dialog_drive_access, parent, attach));
    }
}
