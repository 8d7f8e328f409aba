package com.dalrilix.svdsoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String HOST = "com.dalrilix.ui.HostActivity";

    /** Stores md5("1234" + salt) + salt (salt "xy2": its last digit is the length before it), taps the keys. */
    private LoginActivity tap(String... keys) {
        ApplicationProvider.getApplicationContext().getSharedPreferences("wtmpprefs", 0).edit()
                .putString("pcd", "718747ef77744fd60fee0f9a4286a9f7xy2").commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void rightPinAfterACorrectionOpensHostActivity() {
        LoginActivity activity = tap("1", "2", "9", "Delete", "3", "4");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HOST, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinIsRefused() {
        LoginActivity activity = tap("1", "2", "3", "5");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wrong_pass), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPasswordGoesStraightToHostActivity() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(HOST, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
