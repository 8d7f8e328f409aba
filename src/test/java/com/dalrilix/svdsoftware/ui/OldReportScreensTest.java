package com.dalrilix.svdsoftware.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;
import com.dalrilix.ui.HostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponent;
import unnamed.ReportDao;

@RunWith(RobolectricTestRunner.class)
public class OldReportScreensTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ReportDao dao = AppComponent.from(app).reportDb().reportDao();

    private long insert(long time, String photo) throws Exception {
        Report report = new Report();
        report.time = time;
        report.photos.add(photo);
        report.apps.add(new Report.App("com.example.mail", time + 1000));
        return Executors.newSingleThreadExecutor().submit(() -> dao.insert(report)).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Fragment screen(HostActivity activity) {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String photo(String name) throws Exception {
        File file = new File(ApplicationProvider.getApplicationContext().getExternalFilesDir("photos"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void listShowsReportsAndDeletesTheCheckedOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        insert(1000, "/a.jpg");
        insert(2000, "/b.jpg");
        HostActivity activity = OldScreens.show(R.id.mainFragment, null);
        RecyclerView list = activity.findViewById(R.id.reports_list);
        await(() -> list.getChildCount() == 2);
        assertEquals("Photos: 1, apps: 1", ((TextView) list.getChildAt(0).findViewById(R.id.report_counts)).getText().toString());
        // without admin rights the screen asks for them first
        Fragment fragment = screen(activity);
        ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).dismissNow();

        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filter_button).getVisibility());
    }

    @Test
    public void reportShowsItsPhotosAndAppsAndOpensAPhoto() throws Exception {
        String path = photo("1.png");
        Bundle args = new Bundle();
        args.putLong("reportId", insert(3000, path));
        HostActivity activity = OldScreens.show(R.id.viewFragment, args);
        RecyclerView parts = activity.findViewById(R.id.report_parts_list);
        RecyclerView apps = activity.findViewById(R.id.log_messages_list);
        await(() -> parts.getChildCount() == 1 && apps.getChildCount() == 1);
        assertEquals("com.example.mail", ((TextView) apps.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        parts.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("content", opened.getData().getScheme());
    }

    @Test
    public void photoScreenShowsThePhoto() throws Exception {
        Bundle args = new Bundle();
        args.putString("path", photo("2.png"));
        HostActivity activity = OldScreens.show(R.id.viewPhotoFragment, args);
        ImageView image = activity.findViewById(R.id.photo);
        assertNotNull(image.getDrawable());
    }
}
