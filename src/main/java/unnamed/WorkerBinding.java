/*
 * Builds one of the app's workers with what it needs: tag 0 the log cleaner, tag 1 the sync worker.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dalrilix.core.log.LogCleanerWorker;
import com.dalrilix.core.sync.SyncWorker;

public final class WorkerBinding {

    public final AppComponent component;
    public final int tag;

    public WorkerBinding(AppComponent component, int tag) {
        this.component = component;
        this.tag = tag;
    }

    public final ListenableWorker create(Context context, WorkerParameters params) {
        switch (tag) {
            case 0:
                return new LogCleanerWorker(context, params, new FileStorage(component.contextProvider.get()));
            case 1:
                return new SyncWorker(context, params, component.reportDb().reportDao(),
                        component.sharedPreferencesProvider.get(), component.premiumState);
            default:
                return null;
        }
    }
}
