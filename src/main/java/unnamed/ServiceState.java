/*
 * The states of the monitoring service. The ordinals from 4 up are the failed states, so the
 * settings hub tests bit 4 of the ordinal to tell that the service should run but cannot.
 */
package unnamed;

public enum ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
    /** Monitoring is switched on but its essential permissions are missing. */
    FAILED
}
