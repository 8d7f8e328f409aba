/*
 * Makes jobs.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class Jobs {

    private Jobs() {}

    /** A job whose children fail on their own. */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
