/*
 * Holds the app's preferences for a use case.
 */
package unnamed;

public final class PreferencesHolder {

    public final AppPreferences preferences;

    public PreferencesHolder(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
