/*
 * Base of the old preference screens' view models. Changes of the screen's preferences come in
 * through the overridable callbacks; what the screen must do (enable, check, summarize or set a
 * preference, show a message, ask for confirmation, start an intent, navigate) is queued as
 * commands that the preference fragment runs while it is shown.
 */
package com.dalrilix.svdsoftware.ui.base.viewmodel;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.dalrilix.svdsoftware.ui.dialogs.MessageDialog;
import com.dalrilix.svdsoftware.ui.settings.advanced.BasePreferenceFragment;

import java.util.ArrayDeque;

public abstract class BaseViewModel extends ViewModel {

    /** One thing for the screen to do. */
    public interface Command {
        void run(BasePreferenceFragment<?> screen);
    }

    private final Resources resources;
    /** Commands not yet run; the screen drains them whenever pendingCommands changes. */
    public final ArrayDeque<Command> commands = new ArrayDeque<>();
    public final MutableLiveData<Integer> pendingCommands = new MutableLiveData<>();
    /** True while an activity started for a result has not returned yet. */
    public boolean busy;

    public BaseViewModel(Resources resources) {
        this.resources = resources;
    }

    public String getString(int resId) {
        return resources.getString(resId);
    }

    private void post(Command command) {
        commands.add(command);
        pendingCommands.setValue(commands.size());
    }

    public void setEnabledState(int keyRes, boolean enabled) {
        post(screen -> screen.findPreference(keyRes).setEnabled(enabled));
    }

    public void setCheckedState(int keyRes, boolean checked) {
        post(screen -> ((TwoStatePreference) screen.findPreference(keyRes)).setChecked(checked));
    }

    public void setSummary(int keyRes, String summary) {
        post(screen -> screen.findPreference(keyRes).setSummary(summary));
    }

    public void setTextValue(int keyRes, String value) {
        post(screen -> {
            Preference preference = screen.findPreference(keyRes);
            if (preference instanceof EditTextPreference) {
                ((EditTextPreference) preference).setText(value);
            } else {
                ((ListPreference) preference).setValue(value);
            }
        });
    }

    public void showMessage(int textRes) {
        post(screen -> Toast.makeText(screen.requireContext(), textRes, Toast.LENGTH_LONG).show());
    }

    public void showInfo(int textRes) {
        post(screen -> MessageDialog.newMessageInstance(getString(textRes), true)
                .show(screen.getChildFragmentManager(), MessageDialog.class.getSimpleName()));
    }

    /** Asks the question; a positive answer comes back as onRequestCodeResult(requestCode). */
    public void showConfirmation(int textRes, int requestCode) {
        post(screen -> {
            MessageDialog dialog = MessageDialog.newInstance(getString(textRes));
            dialog.positiveClickListener = view -> onRequestCodeResult(requestCode);
            dialog.show(screen.getChildFragmentManager(), MessageDialog.class.getSimpleName());
        });
    }

    /** Starts an activity whose result comes back as onActivityResult(data, requestCode, resultCode). */
    public void startIntent(int requestCode, Intent intent) {
        busy = true;
        post(screen -> screen.startActivityForResult(intent, requestCode));
    }

    public void launchIntent(Intent intent) {
        post(screen -> screen.startActivity(intent));
    }

    public void navigate(NavDirections directions) {
        post(screen -> NavHostFragment.findNavController(screen).navigate(directions));
    }

    public void onStringPreferenceChanged(String category, String key, String value) {
    }

    public void onBooleanPreferenceChanged(String category, String key, boolean value) {
    }

    public void onRequestCodeResult(int requestCode) {
    }

    public void onActivityResult(Intent data, int requestCode, int resultCode) {
        busy = false;
    }
}
