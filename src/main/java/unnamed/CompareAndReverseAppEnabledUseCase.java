/*
 * Turns the "app_enabled" flag over when it holds the expected value; its callers read the flag
 * through these preferences and, on enabling, start monitoring through the use case it carries.
 */
package unnamed;

public final class CompareAndReverseAppEnabledUseCase {

    public final AppPreferences appPreferences;
    public final PreferencesHolder preferencesHolder;
    public final ManageMonitorUseCase manageMonitorUseCase;

    public CompareAndReverseAppEnabledUseCase(AppPreferences appPreferences) {
        this(appPreferences, null);
    }

    public CompareAndReverseAppEnabledUseCase(AppPreferences appPreferences, ManageMonitorUseCase manageMonitorUseCase) {
        this.appPreferences = appPreferences;
        this.preferencesHolder = new PreferencesHolder(appPreferences);
        this.manageMonitorUseCase = manageMonitorUseCase;
    }
}
