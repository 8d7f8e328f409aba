package com.dalrilix.svdsoftware;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingActivityTest {

    @Test
    public void noBadgeWhileUnpaidEvenAfterTappingTheBuyButtons() {
        InAppBillingActivity activity = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.btn_brnz, R.id.btn_slvr, R.id.btn_gold}) {
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.brnz_done, R.id.slvr_done, R.id.gold_done}) {
            assertNotEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(activity.getSharedPreferences("wtmpprefs", 0).getAll().isEmpty());
    }
}
