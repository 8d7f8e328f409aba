/*
 * Joins a job with a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class FileUtils {

    private FileUtils() {}

    public static CoroutineContext combine(Job job, CoroutineContext context) {
        return job.plus(context);
    }
}
