/*
 * The photos of the report the zoom screen was opened with, loaded off the main thread into
 * `state`, and the photo shown (at first the one opened, kept in the saved state).
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.SavedStateHandle;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.ArrayList;
import java.util.List;

public final class ZoomViewModel extends BaseViewModel {

    /** The report's photo paths. */
    public final LiveData<List<String>> state = new LiveData<>();
    private final SavedStateHandle handle;

    public ZoomViewModel(AppComponent component, SavedStateHandle handle) {
        this.handle = handle;
        ReportDao dao = component.reportDb().reportDao();
        long reportId = handle.<Long>get("reportId");
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            Report report = dao.get(reportId);
            state.postValue(report != null ? report.photos : new ArrayList<>());
        });
    }

    public final int getPosition() {
        return handle.<Integer>get("position");
    }

    public final void onPageSelected(int position) {
        handle.set("position", position);
    }
}
