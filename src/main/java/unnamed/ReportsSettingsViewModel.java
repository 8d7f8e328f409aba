/*
 * The settings of reports and their photos: which unlocks make a report, deleting the oldest
 * reports past the limit, keeping the photos of deleted reports, how many photos a report takes,
 * how many reports are kept and after how many failed attempts a report is made. More than one
 * photo and more than 300 reports are premium: while unpaid such a choice stays at the free value
 * and the subscription plans open.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;

public final class ReportsSettingsViewModel extends BaseViewModel {

    public static final int[] PHOTO_LIMITS = {1, 2, 3, 5};
    public static final int[] REPORT_LIMITS = {50, 100, 300, 1000};
    public static final int[] ATTEMPT_LIMITS = {1, 2, 3, 4, 5};
    public static final int FREE_PHOTO_LIMIT = 1;
    public static final int FREE_REPORT_LIMIT = 300;

    /** The switches' settings, by tag: send, notify, cleanup, archive. */
    public static final String[] SWITCH_KEYS = {"successful_unlocks_monitoring", "passive_unlocks_monitoring",
            "report_cleanup", "report_archive"};
    public static final boolean[] SWITCH_DEFAULTS = {true, true, true, false};

    public final AppComponent component;
    public final SharedPreferences preferences;
    /** The stored settings, each time they change. */
    public final PreferencesLiveData reports;

    public ReportsSettingsViewModel(AppComponent component) {
        this.component = component;
        preferences = component.sharedPreferencesProvider.get();
        reports = new PreferencesLiveData(preferences);
    }

    public final boolean isSwitchOn(int tag) {
        return preferences.getBoolean(SWITCH_KEYS[tag], SWITCH_DEFAULTS[tag]);
    }

    public final void setSwitch(int tag, boolean on) {
        preferences.edit().putBoolean(SWITCH_KEYS[tag], on).apply();
    }

    public final int photoLimit() {
        return preferences.getInt("photo_lim", FREE_PHOTO_LIMIT);
    }

    public final int reportLimit() {
        return preferences.getInt("report_lim", 100);
    }

    public final int attemptLimit() {
        return preferences.getInt("unlock_attempt_lim", 2);
    }

    public final void setPhotoLimit(int limit) {
        preferences.edit().putInt("photo_lim", freeOrPremium(limit, FREE_PHOTO_LIMIT)).apply();
    }

    public final void setReportLimit(int limit) {
        preferences.edit().putInt("report_lim", freeOrPremium(limit, FREE_REPORT_LIMIT)).apply();
    }

    public final void setAttemptLimit(int limit) {
        preferences.edit().putInt("unlock_attempt_lim", limit).apply();
    }

    private int freeOrPremium(int limit, int freeLimit) {
        if (limit > freeLimit && !component.premiumState.isPremium()) {
            navigate(new ActionOnlyNavDirections(R.id.to_subscription_plans_fragment));
            return freeLimit;
        }
        return limit;
    }
}
