/*
 * What the user told the app about itself, kept in the default shared preferences: the stored
 * rating, whether the rate prompt was shown and whether the policy was accepted.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class UserExperienceRepository {
    private static final String KEY_RATING = "rating";
    private static final String KEY_RATE_DIALOG_SHOWN = "rate_dialog_shown";
    private static final String KEY_POLICY_ACCEPTED = "policy_accepted";

    private final SharedPreferences preferences;

    public UserExperienceRepository(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public float getRating() {
        return preferences.getFloat(KEY_RATING, 0f);
    }

    public void setRateDialogShown() {
        preferences.edit().putBoolean(KEY_RATE_DIALOG_SHOWN, true).apply();
    }

    public void setPolicyAccepted() {
        preferences.edit().putBoolean(KEY_POLICY_ACCEPTED, true).apply();
    }
}
