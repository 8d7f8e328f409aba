package com.dalrilix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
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
import java.util.ArrayList;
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

    public static <T> T off(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    public static ReportDao dao() {
        return AppComponent.from(ApplicationProvider.getApplicationContext()).reportDb().reportDao();
    }

    /** Stores a report of this age with these photos and apps; returns its id. */
    public static long insert(long ageMillis, int photos, int apps) throws Exception {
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
    public static HomeFragment launchHome() {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_tutor", false).commit();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    public static RecyclerView list(HomeFragment home) {
        return ((HomeFragmentBinding) home.binding).recyclerView;
    }

    private static float rowY(RecyclerView list, int position) {
        if (position < 0) {
            return list.getChildAt(list.getChildCount() - 1).getBottom() + 20;
        }
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return row.getY() + row.getHeight() / 2f;
    }

    private static MotionEvent event(long down, int action, float x, float y, int toolType, int meta) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.toolType = toolType;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        int source = toolType == MotionEvent.TOOL_TYPE_MOUSE ? InputDevice.SOURCE_MOUSE : InputDevice.SOURCE_TOUCHSCREEN;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[] {pointer},
                new MotionEvent.PointerCoords[] {coords}, meta, 0, 1, 1, 0, 0, source, 0);
    }

    /** Touches row `from` (-1: below the rows) for holdMillis, moves to row `to` and lifts. */
    private static void touch(RecyclerView list, int from, int to, long holdMillis, int toolType, int meta) {
        float x = list.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, x, rowY(list, from), toolType, meta));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        if (to != from) {
            list.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, rowY(list, to), toolType, meta));
        }
        list.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, x, rowY(list, to), toolType, meta));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(RecyclerView list, int position) {
        touch(list, position, position, 50, MotionEvent.TOOL_TYPE_FINGER, 0);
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

        ArrayList<View> infoButton = new ArrayList<>();
        ((HomeFragmentBinding) home.binding).toolbar.findViewsWithText(infoButton, home.getString(R.string.home_info),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        infoButton.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.info_fragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void aMouseClickSelectsWithCtrlOrWhileSelectingBesideTheRowsClearsAndSettingsOpen() throws Exception {
        insert(3000, 1, 0);
        insert(2000, 1, 0);
        HomeFragment home = launchHome();
        await(() -> list(home).getChildCount() == 2);
        touch(list(home), 0, 0, 50, MotionEvent.TOOL_TYPE_MOUSE, KeyEvent.META_CTRL_ON);
        assertEquals(1, home.selectionTracker.getSelection().size());
        touch(list(home), 1, 1, 50, MotionEvent.TOOL_TYPE_MOUSE, 0);
        assertEquals(2, home.selectionTracker.getSelection().size());
        touch(list(home), -1, -1, 50, MotionEvent.TOOL_TYPE_MOUSE, 0);
        assertFalse(home.selectionTracker.hasSelection());
        assertTrue(Arrays.equals(new boolean[] {true, true, false, false}, visible(home)));

        ((HomeFragmentBinding) home.binding).toolbar.getMenu().performIdentifierAction(R.id.home_settings_menu_item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main_settings_fragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void longPressAndTapSelectTheMenuFollowsSelectAllAndDeleteEmptyTheList() throws Exception {
        insert(3000, 1, 0);
        insert(2000, 1, 0);
        insert(1000, 1, 0);
        HomeFragment home = launchHome();
        await(() -> list(home).getChildCount() == 3);
        assertTrue(Arrays.equals(new boolean[] {true, true, false, false}, visible(home)));

        touch(list(home), 0, 1, 1000, MotionEvent.TOOL_TYPE_FINGER, 0);
        assertEquals(2, home.selectionTracker.getSelection().size());
        assertTrue(list(home).findViewHolderForAdapterPosition(1).itemView.isActivated());
        assertTrue(Arrays.equals(new boolean[] {false, false, true, true}, visible(home)));
        tap(list(home), 2);
        assertEquals(3, home.selectionTracker.getSelection().size());
        tap(list(home), 2);
        assertEquals(2, home.selectionTracker.getSelection().size());
        assertEquals(R.id.home_fragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());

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
