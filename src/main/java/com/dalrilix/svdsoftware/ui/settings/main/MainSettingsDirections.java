/*
 * Where the old main settings screen leads, as the actions of the old screens' navigation graph.
 */
package com.dalrilix.svdsoftware.ui.settings.main;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalrilix.svdsoftware.R;

public final class MainSettingsDirections {

    private MainSettingsDirections() {
    }

    public static NavDirections toPremium() {
        return new ActionOnlyNavDirections(R.id.to_premium);
    }

    public static NavDirections toAbout() {
        return new ActionOnlyNavDirections(R.id.to_about);
    }

    public static NavDirections toHelp() {
        return new ActionOnlyNavDirections(R.id.to_help);
    }

    public static NavDirections toTranslation() {
        return new ActionOnlyNavDirections(R.id.to_translation);
    }

    public static NavDirections toHiddenSettings() {
        return new ActionOnlyNavDirections(R.id.to_hidden_settings);
    }

    public static ToPassword toPassword() {
        return new ToPassword();
    }

    /** Opens the PIN screen; newPassword asks it to set a new PIN. */
    public static final class ToPassword implements NavDirections {

        private boolean newPassword;

        public ToPassword setNewPassword(boolean newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.to_password;
        }

        @Override
        public Bundle getArguments() {
            Bundle arguments = new Bundle();
            arguments.putBoolean("newPassword", newPassword);
            return arguments;
        }
    }
}
