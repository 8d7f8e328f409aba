package com.dalrilix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginBinding;

@RunWith(RobolectricTestRunner.class)
public class LockInfoHelpTest {

    private static final int[] KEYS = {0, R.id.first_button, R.id.second_button, R.id.third_button, R.id.fourth_button,
            R.id.fifth_button, R.id.sixth_button, R.id.seventh_button, R.id.eighth_button, R.id.ninth_button,
            R.id.tenth_button, R.id.eleventh_button, R.id.twelfth_button};
    private static final int[] ROWS = {R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item,
            R.id.fifth_item, R.id.sixth_item, R.id.seventh_item};

    private ActivityController<HostActivity> controller;
    private NavHostFragment host;
    private NavController nav;

    @Before
    public void launch() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("show_tutor", false).commit();
        controller = Robolectric.buildActivity(HostActivity.class);
        controller.setup();
        idle();
        host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private void press(int... keys) {
        for (int key : keys) {
            current().findViewById(KEYS[key]).performClick();
            idle();
        }
    }

    private CharSequence dots() {
        return ((LoginBinding) ((LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding)
                .toolbar.getSubtitle();
    }

    @Test
    public void setPinLockOnReturnAndUnlock() {
        nav.navigate(R.id.to_set_pin);
        idle();
        press(1, 2, 3, 4, 10, 1, 2, 3, 4);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
        assertEquals("PIN set", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        idle();
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
        controller.pause();
        controller.get().getLockViewModel().pausedAt -= 5000;
        controller.resume();
        idle();
        assertEquals(R.id.login_fragment, nav.getCurrentDestination().getId());

        press(1, 2);
        assertEquals("\u25CF\u25CF\u25CB\u25CB", dots().toString());
        press(12);
        assertEquals("\u25CF\u25CB\u25CB\u25CB", dots().toString());
        press(9, 9, 9);
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("\u25CB\u25CB\u25CB\u25CB", dots().toString());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.login_fragment, nav.getCurrentDestination().getId());
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        press(5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5);
        assertEquals("Too many wrong PINs: wait 30 seconds", ShadowToast.getTextOfLatestToast());
        assertFalse(current().findViewById(R.id.first_button).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        press(1, 2, 3, 4);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void infoRowsLeadWhereTheySay() {
        nav.navigate(R.id.to_info_fragment);
        idle();
        int[] screens = {R.id.help_fragment, R.id.subscription_status_fragment, R.id.coffee_dialog, R.id.discount_dialog,
                R.id.rate_app_dialog};
        for (int row = 0; row < screens.length; row++) {
            current().findViewById(ROWS[row]).performClick();
            idle();
            assertEquals(screens[row], nav.getCurrentDestination().getId());
            nav.popBackStack();
            idle();
        }
        String[] actions = {Intent.ACTION_SENDTO, Intent.ACTION_CHOOSER};
        for (int row = 5; row < 7; row++) {
            current().findViewById(ROWS[row]).performClick();
            idle();
            assertEquals(actions[row - 5], shadowOf(controller.get()).getNextStartedActivity().getAction());
        }
        shadowOf(controller.get().getApplication()).checkActivities(true);
        current().findViewById(ROWS[5]).performClick();
        idle();
        assertEquals("No app can open this", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensFromInfoAndItsRowsLeadWhereTheySay() {
        nav.navigate(R.id.to_info_fragment);
        idle();
        current().findViewById(R.id.first_item).performClick();
        idle();
        int[] screens = {R.id.tutorial_fragment, R.id.essential_permissions_dialog, R.id.about_sync_dialog};
        for (int row = 0; row < screens.length; row++) {
            current().findViewById(ROWS[row]).performClick();
            idle();
            assertEquals(screens[row], nav.getCurrentDestination().getId());
            nav.popBackStack();
            idle();
        }
        current().findViewById(ROWS[3]).performClick();
        idle();
        assertEquals("https://articles.example/administrator-rights",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        current().findViewById(ROWS[4]).performClick();
        idle();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }
}
