/*
 * What a state of the monitoring service means.
 */
package unnamed;

public final class ServiceStateUtils {

    private ServiceStateUtils() {}

    public static boolean isRunning(ServiceState state) {
        return state == ServiceState.RUNNING;
    }

    public static boolean isStarting(ServiceState state) {
        return state == ServiceState.STARTING;
    }
}
