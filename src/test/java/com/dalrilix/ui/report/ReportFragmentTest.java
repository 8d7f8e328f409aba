package com.dalrilix.ui.report;

import static com.dalrilix.ui.tutor.TutorialFragmentTest.host;
import static com.dalrilix.ui.tutor.TutorialFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;
import com.dalrilix.ui.HostActivity;
import com.dalrilix.ui.home.HomeFragment;
import com.dalrilix.ui.tutor.TutorialFragmentTest;
import com.dalrilix.ui.zoom.ZoomFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponent;
import unnamed.FragmentZoomBinding;
import unnamed.HomeFragmentBinding;
import unnamed.ReportBinding;
import unnamed.ReportDao;
import unnamed.ZoomViewModel;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ReportDao dao = AppComponent.from(context).reportDb().reportDao();
    private HostActivity activity;
    private NavController nav;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T> T off(java.util.concurrent.Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Stores a report with photos (small image files) and two apps, one installed and one not. */
    private long store(int photos) throws Exception {
        Report report = new Report();
        report.time = 1_700_000_000_000L;
        for (int i = 0; i < photos; i++) {
            File file = new File(context.getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            report.photos.add(file.getPath());
        }
        PackageInfo camera = new PackageInfo();
        camera.packageName = "com.example.camera";
        camera.applicationInfo = new ApplicationInfo();
        camera.applicationInfo.packageName = camera.packageName;
        camera.applicationInfo.nonLocalizedLabel = "Camera";
        shadowOf(context.getPackageManager()).installPackage(camera);
        report.apps.add(new Report.App(camera.packageName, report.time + 1000));
        report.apps.add(new Report.App("com.example.removed", report.time + 2000));
        return off(() -> dao.insert(report));
    }

    /** Starts the app past the tutorial and opens the report from its home item. */
    private ReportBinding open() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_tutor", false).commit();
        activity = TutorialFragmentTest.start();
        nav = host(activity).getNavController();
        RecyclerView rows = ((HomeFragmentBinding) ((HomeFragment) shown()).binding).recyclerView;
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        idle();
        ReportBinding binding = (ReportBinding) ((ReportFragment) shown()).binding;
        await(() -> binding.list.getChildCount() == 2);
        return binding;
    }

    private Fragment shown() {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** FileProvider keeps the app's directories in a static cache, but each test's app has its own. */
    @After
    public void forgetSharedDirectories() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void reportShowsPhotosAndAppsAndAPhotoOpensZoomThatSwipes() throws Exception {
        store(3);
        ReportBinding report = open();
        assertEquals(3, report.carouselList.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) report.list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("com.example.removed", ((TextView) report.list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        RecyclerView.ViewHolder photo = report.carouselList.findViewHolderForAdapterPosition(1);
        photo.itemView.performClick();
        idle();
        assertEquals(R.id.zoom_fragment, nav.getCurrentDestination().getId());
        ZoomFragment zoom = (ZoomFragment) shown();
        ViewPager2 pager = ((FragmentZoomBinding) zoom.binding).pager;
        await(() -> pager.getAdapter().getItemCount() == 3);
        assertEquals(1, pager.getCurrentItem());

        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((ZoomViewModel) zoom.getViewModel()).getPosition());
    }

    @Test
    public void shareSendsThePhotosAndDeleteRemovesReportAndPhotos() throws Exception {
        long id = store(1);
        ReportBinding report = open();
        report.secondButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> photos = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.dalrilix.svdsoftware.files/internal/photo0.png", photos.get(0).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.removed"));

        report.thirdButton.performClick();
        await(() -> nav.getCurrentDestination().getId() == R.id.home_fragment);
        assertNull(off(() -> dao.get(id)));
        assertFalse(new File(context.getFilesDir(), "photo0.png").exists());
    }
}
