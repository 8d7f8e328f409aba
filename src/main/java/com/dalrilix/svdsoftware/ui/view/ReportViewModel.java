/*
 * One report of the old version: read by id, its photos (the report's parts) and the apps
 * launched (its log messages) given to the screen, a tapped photo opened, and the photos
 * expanded over the list of apps.
 */
package com.dalrilix.svdsoftware.ui.view;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.common.SingleLiveEvent;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import unnamed.ReportDao;

public class ReportViewModel extends ViewModel {

    private final ReportDao reportDao;
    private final MutableLiveData<Report> report = new MutableLiveData<>();

    public final ObservableBoolean expanded = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableArrayList<String> parts = new ObservableArrayList<>();
    public final ObservableArrayList<Report.App> messages = new ObservableArrayList<>();
    /** The report shown; while observed it fills title, parts and messages. */
    public final MediatorLiveData<Report> reportItems = new MediatorLiveData<>();
    public final SingleLiveEvent<Boolean> navigateToDetailsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> notCompletedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<File> openFileEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String[]> navigateToFilesEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> navigateBackEvent = new SingleLiveEvent<>();

    public ReportViewModel(ReportDao reportDao) {
        this.reportDao = reportDao;
        reportItems.addSource(report, shown -> {
            title.set(DateFormat.getDateTimeInstance().format(new Date(shown.time)));
            parts.clear();
            parts.addAll(shown.photos);
            messages.clear();
            messages.addAll(shown.apps);
            reportItems.setValue(shown);
        });
    }

    /** Reads the report; when it is gone, says so and goes back. */
    public void loadReport(long reportId) {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            Report found = reportDao.get(reportId);
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                if (found != null) {
                    report.setValue(found);
                } else {
                    toastEvent.setValue(R.string.report_not_found);
                    navigateBackEvent.setValue(true);
                }
            });
        });
    }

    public void onPartClicked(String path) {
        openFileEvent.setValue(new File(path));
    }

    public void onExpandClicked() {
        expanded.set(!expanded.get());
    }
}
