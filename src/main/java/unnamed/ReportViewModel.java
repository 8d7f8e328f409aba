/*
 * One report, by the id the screen was opened with: loaded off the main thread into `event`. Its
 * buttons close the report, share it (its photos and the apps opened, through the system's
 * chooser) or delete it with its photo files; a photo opens the zoom screen at that photo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.FileProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class ReportViewModel extends BaseViewModel {

    /** The report; null until loaded or when there is none with this id. */
    public final LiveData<Report> event = new LiveData<>();
    private final Context context;
    private final ReportDao dao;
    private final long reportId;

    public ReportViewModel(AppComponent component, SavedStateHandle handle) {
        context = component.contextProvider.get();
        dao = component.reportDb().reportDao();
        reportId = handle.<Long>get("reportId");
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> event.postValue(dao.get(reportId)));
    }

    public final void openPhoto(int position) {
        Bundle arguments = new Bundle();
        arguments.putLong("reportId", reportId);
        arguments.putInt("position", position);
        navigate(new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.to_zoom_fragment;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        });
    }

    public final void share() {
        Report report = event.getValue();
        if (report == null) {
            return;
        }
        StringBuilder apps = new StringBuilder();
        for (Report.App app : report.apps) {
            apps.append(DateFormat.getTimeFormat(context).format(new Date(app.time))).append(' ').append(app.packageName).append('\n');
        }
        ArrayList<Uri> photos = new ArrayList<>();
        for (String path : report.photos) {
            photos.add(FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path)));
        }
        Intent send = new Intent(photos.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setType(photos.isEmpty() ? "text/plain" : "image/*")
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_share_subject,
                        DateFormat.getDateFormat(context).format(new Date(report.time)) + " "
                                + DateFormat.getTimeFormat(context).format(new Date(report.time))))
                .putExtra(Intent.EXTRA_TEXT, apps.toString())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!photos.isEmpty()) {
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
        }
        startActivity(Intent.createChooser(send, null));
    }

    public final void delete() {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            dao.delete(Collections.singletonList(reportId));
            ArchTaskExecutor.getMainThreadExecutor().execute(this::finish);
        });
    }
}
