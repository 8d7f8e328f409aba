package com.dalrilix.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    /** Billing that answers paid: a purchase succeeds and is owned from then on. Test code only. */
    static final class PaidBilling extends PlayBilling {
        final List<String> owned = new ArrayList<>();

        @Override
        public List<String> queryPurchases(String type) {
            List<String> ids = new ArrayList<>();
            for (Product product : queryProducts(type)) {
                if (owned.contains(product.id)) {
                    ids.add(product.id);
                }
            }
            return ids;
        }

        @Override
        public int launchBillingFlow(Activity activity, String productId) {
            owned.add(productId);
            return OK;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private NavHostFragment host;

    /** Starts the app as a user does and goes to a destination by its global action. */
    private View open(int action) {
        if (host == null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_tutor", false).commit();
            ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
            host = (NavHostFragment) controller.setup().get().getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment);
        }
        host.getNavController().navigate(action);
        shadowOf(Looper.getMainLooper()).idle();
        return screen();
    }

    private View screen() {
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).requireView();
    }

    private void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int current() {
        return host.getNavController().getCurrentDestination().getId();
    }

    private boolean premium() {
        return AppComponent.from(app).premiumState.isPremium();
    }

    @Test
    public void subscriptionStaysUnpaid() {
        View plans = open(R.id.to_subscription_plans_fragment);
        assertEquals(2, ((RecyclerView) plans.findViewById(R.id.plans_list)).getAdapter().getItemCount());
        click(plans, R.id.subscribe_button);
        assertEquals(app.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(premium());
        assertEquals(R.id.subscription_plans_fragment, current());

        View status = open(R.id.to_subscription_status_fragment);
        assertEquals("No active subscription", text(status, R.id.status_text));
        assertEquals(View.GONE, status.findViewById(R.id.cancel_button).getVisibility());
        click(status, R.id.manage_button);
        assertEquals(R.id.subscription_plans_fragment, current());
    }

    @Test
    public void coffeeDiscountAndBlockStayUnpaid() {
        RecyclerView products = open(R.id.to_coffee_dialog).findViewById(R.id.recycler_view);
        assertEquals(3, products.getAdapter().getItemCount());
        products.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals("$0.99", ((TextView) products.getChildAt(0).findViewById(R.id.coffee_price)).getText().toString());

        View discount = open(R.id.to_discount_dialog);
        assertEquals("Premium, yearly: $7.49 instead of $14.99", text(discount, R.id.discount_price));
        click(discount, R.id.primary_button);
        assertEquals(View.VISIBLE, discount.findViewById(R.id.primary_button).getVisibility());
        assertFalse(premium());
        click(discount, R.id.secondary_button);
        assertEquals(R.id.coffee_dialog, current());

        // The block's way out leads to the plans; the gate stays shut.
        click(open(R.id.to_block_dialog), R.id.button);
        assertEquals(R.id.subscription_plans_fragment, current());
        assertFalse(premium());
    }

    @Test
    public void paidBillingShowsThePaidState() {
        AppComponent.from(app).premiumState.billing = new PaidBilling();
        View plans = open(R.id.to_subscription_plans_fragment);
        click(plans, R.id.subscribe_button);
        assertTrue(premium());
        assertEquals(R.id.subscription_status_fragment, current());
        View status = screen();
        assertEquals("Active: Premium, monthly", text(status, R.id.status_text));
        assertEquals(View.VISIBLE, status.findViewById(R.id.cancel_button).getVisibility());

        View discount = open(R.id.to_discount_dialog);
        assertEquals("You already have premium", text(discount, R.id.discount_title));
        assertEquals(View.GONE, discount.findViewById(R.id.primary_button).getVisibility());
    }
}
