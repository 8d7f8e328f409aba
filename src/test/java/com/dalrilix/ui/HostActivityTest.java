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
    public void lockOnReturnNeedsAPinAndHonoursTheSkipWithin40Seconds() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("show_tutor", false).commit();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        NavController nav = ((NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        HostViewModel vm = controller.get().getLockViewModel();

        returnAfter(controller, vm, 60000);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());

        preferences.edit().putString("pin_hash", "hash").commit();
        vm.skipNextLock = true;
        returnAfter(controller, vm, 10000);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
        assertFalse(vm.skipNextLock);

        vm.skipNextLock = true;
        returnAfter(controller, vm, 50000);
        assertEquals(R.id.login_fragment, nav.getCurrentDestination().getId());
        assertTrue(vm.skipNextLock);
    }

    private static void returnAfter(ActivityController<HostActivity> controller, HostViewModel vm, long away) {
        controller.pause();
        vm.pausedAt -= away;
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
