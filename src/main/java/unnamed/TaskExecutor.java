/*
 * Runs tasks one after another on a background thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    private final Executor executor = Executors.newSingleThreadExecutor();

    public final void d(Runnable task) {
        executor.execute(task);
    }
}
