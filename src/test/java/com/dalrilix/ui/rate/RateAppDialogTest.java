package com.dalrilix.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Opens the dialog from Info's "Rate the app" row, picks the stars, taps "rate" and returns what it started. */
    private Intent rate(float stars) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_tutor", false).commit();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.to_info_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.fifth_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        RateAppDialog dialog = (RateAppDialog) shown.get(shown.size() - 1);
        ((RatingBar) dialog.requireView().findViewById(R.id.rating_bar)).setRating(stars);
        dialog.requireView().findViewById(R.id.rate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rate_dialog_shown", false));
        assertEquals(R.id.info_fragment, host.getNavController().getCurrentDestination().getId());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        Intent intent = rate(5f);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrilix.svdsoftware", intent.getDataString());
    }

    @Test
    public void threeStarsStartFeedbackWithTheSubject() {
        Intent intent = rate(3f);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.app_name) + " feedback"));
    }
}
