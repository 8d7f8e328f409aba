/*
 * The home screen's state: the stored reports that pass the stored filter, newest first, and the selected ones.
 * It follows the database and the filter settings, opens a report, selects all, and deletes the selected reports
 * off the main thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;

import com.dalrilix.data.local.db.ReportDb;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class HomeViewModel extends BaseViewModel {

    /** What the home screen shows: the listed reports and the ids of the selected ones. */
    public static final class UiState {
        public final List<Report> reports;
        public final Set<Long> selection;

        UiState(List<Report> reports, Set<Long> selection) {
            this.reports = reports;
            this.selection = selection;
        }
    }

    public final ObservableData<UiState> uiState = new ObservableData<>();
    private final ReportDb db;
    private final SharedPreferences preferences;
    private final LiveData<List<Report>> stored;
    private final Observer<List<Report>> storedObserver = reports -> {
        all = reports;
        handleConfigurationChange();
    };
    private final SharedPreferences.OnSharedPreferenceChangeListener filterListener = (preferences, key) -> {
        if (key != null && key.startsWith("filter_")) {
            handleConfigurationChange();
        }
    };
    private List<Report> all = Collections.emptyList();
    private List<Report> reports = Collections.emptyList();
    private Set<Long> selection = new LinkedHashSet<>();

    public HomeViewModel(AppComponent component) {
        db = component.reportDb();
        preferences = component.sharedPreferencesProvider.get();
        stored = db.reportDao().getAll();
        stored.observeForever(storedObserver);
        preferences.registerOnSharedPreferenceChangeListener(filterListener);
    }

    /** Lists the reports again through the filter, as of now. */
    public final void handleConfigurationChange() {
        ReportFilter filter = ReportFilter.load(preferences);
        long now = System.currentTimeMillis();
        List<Report> shown = new ArrayList<>();
        for (Report report : all) {
            if (filter.matches(report, now)) {
                shown.add(report);
            }
        }
        reports = shown;
        publish();
    }

    public final void onSelectionChanged(Collection<Long> ids) {
        if (!selection.equals(new LinkedHashSet<>(ids))) {
            selection = new LinkedHashSet<>(ids);
            publish();
        }
    }

    public final void selectAll() {
        Set<Long> ids = new LinkedHashSet<>();
        for (Report report : reports) {
            ids.add(report.id);
        }
        onSelectionChanged(ids);
    }

    public final void deleteSelected() {
        List<Long> ids = new ArrayList<>(selection);
        db.getQueryExecutor().execute(() -> db.reportDao().delete(ids));
    }

    public final void onReportClick(long id) {
        navigate(new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.to_report_fragment;
            }

            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putLong("reportId", id);
                return arguments;
            }
        });
    }

    private void publish() {
        uiState.setValue(new UiState(reports, selection));
    }

    @Override
    protected final void onCleared() {
        stored.removeObserver(storedObserver);
        preferences.unregisterOnSharedPreferenceChangeListener(filterListener);
    }
}
