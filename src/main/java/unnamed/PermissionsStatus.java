/*
 * The state of the essential permissions, read afresh on every call: the runtime permissions the
 * app asks for (camera, and notifications from Android 13), device admin, and whether the optional
 * ones (usage access, the battery exemption) are all granted.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dalrilix.svdsoftware.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionsStatus {

    public final Context context;
    public final AdminManager adminManager;
    public final PermissionChecker permissionChecker;
    /** The runtime permissions asked for. */
    public final List<String> permissions = new ArrayList<>();

    public PermissionsStatus(Context context, AdminManager adminManager, PermissionChecker permissionChecker) {
        this.context = context;
        this.adminManager = adminManager;
        this.permissionChecker = permissionChecker;
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The runtime permissions not granted yet. */
    public final String[] missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public final boolean isGranted() {
        return missing().length == 0 && adminManager.isActive();
    }

    /** True when no optional permission is left to grant. */
    public final boolean isOptionalEmpty() {
        return permissionChecker.usagePermission.isGranted() && permissionChecker.isAdditionalGranted();
    }

    public final List<PermissionItem> items() {
        List<PermissionItem> items = new ArrayList<>();
        items.add(new PermissionItem(R.string.permission_camera, granted(Manifest.permission.CAMERA)));
        if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            items.add(new PermissionItem(R.string.permission_notifications, granted(Manifest.permission.POST_NOTIFICATIONS)));
        }
        items.add(new PermissionItem(R.string.permission_admin, adminManager.isActive()));
        return items;
    }
}
