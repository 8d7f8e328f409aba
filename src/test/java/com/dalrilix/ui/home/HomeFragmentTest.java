package com.dalrilix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;
import com.dalrilix.ui.HostActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponent;
import unnamed.HomeFragmentBinding;
import unnamed.ReportDao;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    static <T> T off(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    static ReportDao dao() {
        return AppComponent.from(ApplicationProvider.getApplicationContext()).reportDb().reportDao();
    }

    /** Stores a report of this age with these photos and apps; returns its id. */
    static long insert(long ageMillis, int photos, int apps) throws Exception {
        Report report = new Report();
        report.time = System.currentTimeMillis() - ageMillis;
        for (int i = 0; i < photos; i++) {
            report.photos.add("/p/" + i + ".jpg");
        }
        for (int i = 0; i < apps; i++) {
            report.apps.add(new Report.App("com.app" + i, report.time));
        }
        return off(() -> dao().insert(report));
    }

    /** Starts the app past the tutorial and gives the home screen. */
    static HomeFragment launchHome() {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_tutor", false).commit();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    static RecyclerView list(HomeFragment home) {
        return ((HomeFragmentBinding) home.binding).recyclerView;
    }

    private static void touch(RecyclerView list, int position, long holdMillis) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static boolean[] visible(HomeFragment home) {
        Menu menu = ((HomeFragmentBinding) home.binding).toolbar.getMenu();
        return new boolean[] {menu.findItem(R.id.home_settings_menu_item).isVisible(),
                menu.findItem(R.id.home_filter_menu_item).isVisible(), menu.findItem(R.id.home_delete_menu_item).isVisible(),
                menu.findItem(R.id.home_select_all_menu_item).isVisible()};
    }

    @Test
    public void listsStoredReportsNewestFirstAndAnEmptyDatabaseAsAnEmptyList() throws Exception {
        HomeFragment home = launchHome();
        await(() -> home.getViewModel().uiState.getValue() != null);
        assertEquals(0, list(home).getAdapter().getItemCount());

        long old = insert(3000, 1, 0);
        long newest = insert(1000, 0, 2);
        long middle = insert(2000, 0, 0);
        await(() -> list(home).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(newest, middle, old), home.getAdapter().getKeys());
        assertEquals(3, list(home).getChildCount());
    }

    @Test
    public void longPressAndTapSelectTheMenuFollowsSelectAllAndDeleteEmptyTheList() throws Exception {
        insert(3000, 1, 0);
        insert(2000, 1, 0);
        insert(1000, 1, 0);
        HomeFragment home = launchHome();
        await(() -> list(home).getChildCount() == 3);
        assertTrue(Arrays.equals(new boolean[] {true, true, false, false}, visible(home)));

        touch(list(home), 0, 1000);
        assertEquals(1, home.selectionTracker.getSelection().size());
        assertTrue(list(home).findViewHolderForAdapterPosition(0).itemView.isActivated());
        assertTrue(Arrays.equals(new boolean[] {false, false, true, true}, visible(home)));
        touch(list(home), 2, 50);
        assertEquals(2, home.selectionTracker.getSelection().size());
        touch(list(home), 2, 50);
        assertEquals(1, home.selectionTracker.getSelection().size());

        ((HomeFragmentBinding) home.binding).toolbar.getMenu().performIdentifierAction(R.id.home_select_all_menu_item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.selectionTracker.getSelection().size());
        ((HomeFragmentBinding) home.binding).toolbar.getMenu().performIdentifierAction(R.id.home_delete_menu_item, 0);
        await(() -> list(home).getAdapter().getItemCount() == 0);
        List<Report> left = off(() -> dao().getUnsent());
        assertTrue(left.isEmpty());
        assertFalse(home.selectionTracker.hasSelection());
        assertTrue(Arrays.equals(new boolean[] {true, true, false, false}, visible(home)));
    }
}
