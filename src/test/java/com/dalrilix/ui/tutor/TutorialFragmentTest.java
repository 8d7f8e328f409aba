package com.dalrilix.ui.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FragmentTutorialBinding;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    /** Starts the app as a user does. */
    public static HostActivity start() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavHostFragment host(HostActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static FragmentTutorialBinding tutorial(HostActivity activity) {
        return (FragmentTutorialBinding) ((TutorialFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment()).binding;
    }

    private static String shown(FragmentTutorialBinding b) {
        return b.pager.getCurrentItem() + ":" + b.buttonPrev.getVisibility() + "," + b.buttonNext.getVisibility() + ","
                + b.buttonFinish.getVisibility();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void firstStartShowsTutorialFinishGoesHomeForGood() {
        HostActivity activity = start();
        NavController nav = host(activity).getNavController();
        assertEquals(R.id.tutorial_fragment, nav.getCurrentDestination().getId());
        FragmentTutorialBinding b = tutorial(activity);
        click(b.buttonNext);
        click(b.buttonNext);
        click(b.buttonFinish);
        assertEquals(R.id.home_fragment, nav.getCurrentDestination().getId());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .getBoolean("show_tutor", true));

        NavController second = host(start()).getNavController();
        assertEquals(R.id.home_fragment, second.getCurrentDestination().getId());
        assertEquals(null, second.getPreviousBackStackEntry());
    }

    @Test
    public void prevStaysOnFirstPageAndButtonsFollowThePage() {
        FragmentTutorialBinding b = tutorial(start());
        int shown = View.VISIBLE, hidden = View.INVISIBLE, gone = View.GONE;
        assertEquals("0:" + hidden + "," + shown + "," + gone, shown(b));
        click(b.buttonPrev);
        assertEquals("0:" + hidden + "," + shown + "," + gone, shown(b));
        click(b.buttonNext);
        assertEquals("1:" + shown + "," + shown + "," + gone, shown(b));
        click(b.buttonNext);
        assertEquals("2:" + shown + "," + gone + "," + shown, shown(b));
        click(b.buttonPrev);
        assertEquals("1:" + shown + "," + shown + "," + gone, shown(b));
    }
}
