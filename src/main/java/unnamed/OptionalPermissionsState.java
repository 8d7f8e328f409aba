/*
 * What the optional permissions dialog shows: for usage access and for the additional permission,
 * whether its switch can be used (not granted yet) and whether it is on (granted).
 */
package unnamed;

public final class OptionalPermissionsState {

    public final boolean usageEnabled;
    public final boolean usageGranted;
    public final boolean additionalEnabled;
    public final boolean additionalGranted;

    public OptionalPermissionsState(boolean usageEnabled, boolean usageGranted, boolean additionalEnabled,
            boolean additionalGranted) {
        this.usageEnabled = usageEnabled;
        this.usageGranted = usageGranted;
        this.additionalEnabled = additionalEnabled;
        this.additionalGranted = additionalGranted;
    }
}
