/*
 * Counts the selection operations under way (a gesture selection); a reset ends them all.
 */
package unnamed;

public final class TrackerMonitor implements Resettable {

    public final Object resetTarget = this;
    private int started;

    public final void start() {
        started++;
    }

    public final void stop() {
        if (started > 0) {
            started--;
        }
    }

    @Override
    public final boolean isResetRequired() {
        return started > 0;
    }

    @Override
    public final void reset() {
        started = 0;
    }
}
