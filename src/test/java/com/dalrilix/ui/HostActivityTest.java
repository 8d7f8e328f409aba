package com.dalrilix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.HostViewModel;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void appStartCreatesTheThreeChannels() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("foreground_service_channel"));
        assertFalse(manager.getNotificationChannel("foreground_service_channel").canShowBadge());
        assertTrue(manager.getNotificationChannel("failed_unlock_channel").canShowBadge());
        assertTrue(manager.getNotificationChannel("message_channel").canShowBadge());
    }

    @Test
    public void returnWithin40sFromAnAppItOpenedPassesTheLockOnce() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("show_tutor", false).commit();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();
        HostViewModel vm = controller.get().getLockViewModel();

        returnAfter(controller, vm, 60000);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());

        preferences.edit().putString("pin_hash", "hash").commit();
        nav.navigate(R.id.to_info_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // Info's share row opens another app.
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.seventh_item)
                .performClick();
        returnAfter(controller, vm, 10000);
        assertEquals(R.id.info_fragment, nav.getCurrentDestination().getId());
        returnAfter(controller, vm, 10000);
        assertEquals(R.id.login_fragment, nav.getCurrentDestination().getId());
    }

    private static void returnAfter(ActivityController<HostActivity> controller, HostViewModel vm, long away) {
        controller.pause();
        vm.pausedAt -= away;
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
