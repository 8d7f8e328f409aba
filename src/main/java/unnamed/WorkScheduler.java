/*
 * WorkManager's worker factory: the app's own workers are built by their bindings, any other class the default way.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

public final class WorkScheduler extends WorkerFactory {

    public final WorkerMap workerBindings;

    public WorkScheduler(WorkerMap workerBindings) {
        this.workerBindings = workerBindings;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters params) {
        WorkerBinding binding = workerBindings.get(workerClassName);
        return binding == null ? null : binding.create(context, params);
    }
}
