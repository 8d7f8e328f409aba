/*
 * The old report list: the stored reports under the chosen filter as a paged list, the reports
 * checked in select mode and their deletion, and the steps monitoring needs (camera permission,
 * device-admin rights, usage access when the launched apps are noted) asked one at a time.
 */
package com.dalrilix.svdsoftware.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.common.SingleLiveEvent;
import com.dalrilix.svdsoftware.common.action.IntentAction;
import com.dalrilix.svdsoftware.database.entity.Report;

import intents.ScreenNavigator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import monitor.AppsMonitor;

import unnamed.AdminManager;
import unnamed.ReportDao;

public class MainViewModel extends ViewModel {

    private final ReportDao reportDao;
    private final SharedPreferences preferences;
    private final Resources resources;
    private final AdminManager adminManager;
    private final AppsMonitor appsMonitor;
    private final LiveData<List<Report>> allReports;
    private final Set<Long> checked = new LinkedHashSet<>();
    private int initialPosition;

    public final MediatorLiveData<PagedList<Report>> reports = new MediatorLiveData<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    public final ObservableBoolean selectMode = new ObservableBoolean();
    public final ObservableBoolean empty = new ObservableBoolean();
    public final SingleLiveEvent<Boolean> deleteSelectedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> selectModeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> clearSelectionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> cameraRationaleEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<IntentAction> firstActionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<IntentAction> secondActionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> infoMessageEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> navigatePrimaryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> filterDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> navigateSecondaryEvent = new SingleLiveEvent<>();

    public MainViewModel(ReportDao reportDao, SharedPreferences preferences, Resources resources,
                         AdminManager adminManager, AppsMonitor appsMonitor) {
        this.reportDao = reportDao;
        this.preferences = preferences;
        this.resources = resources;
        this.adminManager = adminManager;
        this.appsMonitor = appsMonitor;
        allReports = reportDao.getAll();
        reports.addSource(allReports, list -> publish());
    }

    /** Lists from this position on. */
    public void init(int position) {
        initialPosition = position;
        publish();
    }

    public void start() {
        refreshEvent.setValue(true);
    }

    /** Asks for the first step monitoring still lacks. */
    public void refresh(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraRationaleEvent.setValue(Manifest.permission.CAMERA);
        } else if (!adminManager.isActive()) {
            firstActionEvent.setValue(new IntentAction(resources.getString(R.string.admin_rationale),
                    adminManager.getActivationIntent()));
        } else if (preferences.getBoolean(resources.getString(R.string.pref_launched_apps_monitoring), false)
                && appsMonitor.isPermissionRequired()) {
            secondActionEvent.setValue(new IntentAction(resources.getString(R.string.usage_access_rationale),
                    ScreenNavigator.usageAccessIntent()));
        }
    }

    public void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            refreshEvent.setValue(true);
        }
    }

    public void onActivityNotFound(String message, String intentAction) {
        infoMessageEvent.setValue(message + " " + intentAction);
    }

    public void onReportsCountChanged(int from, int to) {
        empty.set(to == 0);
    }

    public void setReportChecked(long reportId, boolean isChecked) {
        if (isChecked) {
            checked.add(reportId);
        } else {
            checked.remove(reportId);
        }
        selectedCount.setValue(checked.size());
        if (!checked.isEmpty() != selectMode.get()) {
            selectModeEvent.setValue(!checked.isEmpty());
        }
    }

    public void setSelectMode(Boolean enabled) {
        selectMode.set(enabled);
    }

    public void exitSelectMode() {
        checked.clear();
        selectedCount.setValue(0);
        selectMode.set(false);
        clearSelectionEvent.setValue(true);
    }

    /** The delete button: asks to confirm when reports are checked. */
    public void onDeleteClicked() {
        if (!checked.isEmpty()) {
            deleteSelectedEvent.setValue(true);
        }
    }

    public void onFilterClicked() {
        filterDialogEvent.setValue(true);
    }

    public void deleteSelected() {
        List<Long> ids = new ArrayList<>(checked);
        exitSelectMode();
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> reportDao.delete(ids));
    }

    public void onFilterChanged() {
        publish();
    }

    private void publish() {
        List<Report> all = allReports.getValue();
        if (all == null) {
            return;
        }
        String filter = preferences.getString(resources.getString(R.string.pref_filter_list),
                resources.getString(R.string.val_filter_list_default));
        List<Report> shown = new ArrayList<>();
        for (Report report : all) {
            boolean passes = filter.equals("photos") ? !report.photos.isEmpty()
                    : !filter.equals("unsent") || !report.sent;
            if (passes) {
                shown.add(report);
            }
        }
        reports.setValue(new PagedList.Builder<>(new ListSource(shown),
                new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build())
                .setInitialKey(initialPosition)
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build());
    }

    /** Pages of a list already read. */
    private static final class ListSource extends PositionalDataSource<Report> {

        private final List<Report> list;

        ListSource(List<Report> list) {
            this.list = list;
        }

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<Report> callback) {
            int position = computeInitialLoadPosition(params, list.size());
            int size = computeInitialLoadSize(params, position, list.size());
            callback.onResult(list.subList(position, position + size), position, list.size());
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<Report> callback) {
            callback.onResult(list.subList(params.startPosition,
                    Math.min(list.size(), params.startPosition + params.loadSize)));
        }
    }
}
