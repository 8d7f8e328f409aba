/*
 * What the admin receiver keeps between failed unlocks (one instance for the app): the time of the
 * last handled failure, the preferences holding the attempt limit, and the device admin.
 */
package unnamed;

public final class FailedAttemptsRepository {

    public long lastFailureTimeMillis;
    public final AppPreferences appPreferences;
    public final AdminManager adminManager;

    public FailedAttemptsRepository(AppPreferences appPreferences, AdminManager adminManager) {
        this.appPreferences = appPreferences;
        this.adminManager = adminManager;
    }
}
