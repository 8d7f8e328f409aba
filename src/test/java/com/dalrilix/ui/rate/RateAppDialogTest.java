package com.dalrilix.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Shows the dialog in a plain activity, picks the stars, taps "rate" and returns what it started. */
    private Intent rate(float stars) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        RateAppDialog dialog = new RateAppDialog();
        dialog.show(fragments, "rate");
        fragments.executePendingTransactions();
        ((RatingBar) dialog.requireView().findViewById(R.id.rating_bar)).setRating(stars);
        dialog.requireView().findViewById(R.id.rate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rate_dialog_shown", false));
        assertNull(fragments.findFragmentByTag("rate"));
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
