package com.dalrilix.ui.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.core.admin.AdminReceiver;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private HostActivity activity;
    private ActivityController<HostActivity> controller;

    /** Starts the app past the tutorial and opens a dialog by its global action, as the screens do. */
    private NavController open(int action) {
        prefs.edit().putBoolean("show_tutor", false).commit();
        controller = Robolectric.buildActivity(HostActivity.class);
        activity = controller.setup().get();
        NavController nav = NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        nav.navigate(action);
        shadowOf(Looper.getMainLooper()).idle();
        return nav;
    }

    /** The view of the dialog on top. */
    private android.view.View dialogView() {
        java.util.List<Fragment> shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    private void setUsageAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private void setAdminActive() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(
                new android.content.ComponentName(app, AdminReceiver.class));
    }

    @Test
    public void grantedEssentialPermissionsEnableTheAppWithoutACapture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        setAdminActive();
        NavController nav = open(R.id.to_essential_permissions_dialog);

        assertTrue(prefs.getBoolean("app_enabled", false));
        assertNull(shadowOf(app).getNextStartedService());
        // the battery exemption is still missing, so the optional dialog follows
        assertEquals(R.id.optional_permissions_dialog, nav.getCurrentDestination().getId());
        // it takes the essential dialog's place: after a return from a system screen one "Done" goes home
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        dialogView().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());

        // with them granted the dialog just finishes
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        nav = open(R.id.to_essential_permissions_dialog);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aMissingPermissionKeepsTheDialogAndTheAppOff() {
        setAdminActive();
        NavController nav = open(R.id.to_essential_permissions_dialog);

        assertEquals(R.id.essential_permissions_dialog, nav.getCurrentDestination().getId());
        assertFalse(prefs.getBoolean("app_enabled", false));
        RecyclerView list = dialogView().findViewById(R.id.permissionsList);
        assertEquals(3, list.getAdapter().getItemCount());

        // The grant button asks for the missing runtime permissions.
        dialogView().findViewById(R.id.firstButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS},
                request.requestedPermissions);
        assertFalse(prefs.getBoolean("app_enabled", false));
    }

    @Test
    public void optionalDialogReadsUsageAccess() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        NavController nav = open(R.id.to_optional_permissions_dialog);

        assertEquals(R.id.optional_permissions_dialog, nav.getCurrentDestination().getId());
        CompoundButton usage = dialogView().findViewById(R.id.firstSwitch);
        assertTrue(usage.isChecked());
        assertFalse(usage.isEnabled());
        // launched apps are monitored while usage access is given
        assertTrue(prefs.getBoolean("launched_apps_monitoring", false));
    }

    @Test
    public void optionalDialogStaysWhileBothAreMissingAndClosesOnceGranted() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        NavController nav = open(R.id.to_optional_permissions_dialog);
        assertEquals(R.id.optional_permissions_dialog, nav.getCurrentDestination().getId());

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
    }
}
