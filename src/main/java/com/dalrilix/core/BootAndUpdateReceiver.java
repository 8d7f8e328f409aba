/*
 * Handles any broadcast it receives, without checking the intent's action. It first injects its
 * collaborators once from the app component. It then rewrites legacy preference keys into their
 * current names and types through a single editor, which is written by one apply() call. Above API
 * 29 it clears the "app_enabled" flag and asks the user to open the app, by notification when the
 * message channel is usable and by toast otherwise. At API 29 and below it switches monitoring off
 * through ManageMonitorUseCase instead.
 */
package com.dalrilix.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import com.dalrilix.svdsoftware.R;

import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.CompareAndReverseAppEnabledUseCase;
import unnamed.ComponentResolver;
import unnamed.Failure;
import unnamed.ManageMonitorUseCase;
import unnamed.NotificationChecker;
import unnamed.Notifier;
import unnamed.PreferencesUtil;
import unnamed.NotificationHelper;

/**
 * Used to handle boot and update events.
 */
public final class BootAndUpdateReceiver extends BroadcastReceiver {

    public SharedPreferences sharedPreferences;
    public ManageMonitorUseCase manageMonitorUseCase;
    public Notifier notifier;
    public NotificationChecker notificationChecker;

    public CompareAndReverseAppEnabledUseCase compareAndReverseAppEnabledUseCase;
    /**
     * Double-checked initialisation. The flag is volatile and written only after every field is
     * assigned, so a thread that reads true also sees the injected fields.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public final void ensureInjected(Context context, Intent intent) {
        if (!this.initialized) {
            synchronized(this.lock) {
                if (!this.initialized) {
                    AppComponent component = (AppComponent) ComponentResolver.resolve(context);
                    AppPreferences appPreferences = component.appPreferencesProvider.get();

                    this.compareAndReverseAppEnabledUseCase = new CompareAndReverseAppEnabledUseCase(appPreferences);
                    this.manageMonitorUseCase = component.manageMonitorUseCase();
                    this.notifier = new Notifier(
                            component.contextProvider.get(),
                            new NotificationHelper(component.contextProvider.get()));
                    this.notificationChecker = new NotificationChecker(
                            new NotificationHelper(component.contextProvider.get()), (byte) 7);
                    this.sharedPreferences = component.sharedPreferencesProvider.get();

                    this.initialized = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every field read below comes from this call, so it must stay first.
        this.ensureInjected(context, intent);

        // migrate old preference keys to the new ones

        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        // Legacy limits were stored as strings; each is parsed into an int under its new key, and
        // the old key is removed. For example, "reports_limit"="50" becomes "report_lim"=50. A
        // non-numeric string makes parseInt throw, which ends onReceive before apply, so none of
        // the edits in this run are written.
        if (this.sharedPreferences.contains("reports_limit")) {
            String str = this.sharedPreferences.getString("reports_limit", "100");
            editor.putInt("report_lim", Integer.parseInt(str));
            editor.remove("reports_limit");
        }

        if (this.sharedPreferences.contains("max_photos_number")) {
            String str = this.sharedPreferences.getString("max_photos_number", "1");
            editor.putInt("photo_lim", Integer.parseInt(str));
            editor.remove("max_photos_number");
        }

        if (this.sharedPreferences.contains("attempts_limit")) {
            String str = this.sharedPreferences.getString("attempts_limit", "2");
            editor.putInt("unlock_attempt_lim", Integer.parseInt(str));
            editor.remove("attempts_limit");
        }

        // The boolean flags keep their values and only move to their new key names.
        if (this.sharedPreferences.contains("not_unlocked_monitoring")) {
            editor.putBoolean("passive_unlocks_monitoring", this.sharedPreferences.getBoolean("not_unlocked_monitoring", true));
            editor.remove("not_unlocked_monitoring");
        }

        if (this.sharedPreferences.contains("success_unlocks_monitoring")) {
            editor.putBoolean("successful_unlocks_monitoring", this.sharedPreferences.getBoolean("success_unlocks_monitoring", true));
            editor.remove("success_unlocks_monitoring");
        }

        // This key keeps its name but changes type from String to int. If it already holds an int,
        // getString throws; the catch records that as a Failure and the value is left untouched.
        // For example, a stored "800" is removed and put back as the int 800. An empty string is
        // left as it is.
        if (this.sharedPreferences.contains("photo_delay")) {
            Object photoDelay;
            try {
                photoDelay = this.sharedPreferences.getString("photo_delay", "500");

                if (null == photoDelay) {
                    photoDelay = "";
                }
            } catch (Throwable t) {
                // the value may already be stored as an int
                photoDelay = new Failure(t);
            }

            if (!(photoDelay instanceof Failure)) {
                String it = (String) photoDelay;
                boolean isNotEmpty = it.length() > 0;
                if (isNotEmpty) {
                    editor.remove("photo_delay");
                    editor.putInt("photo_delay", Integer.parseInt(it));
                }
            }
        }

        // Moves a non-empty legacy hash to "pin_hash" and fixes "pin_len" at 4. A null or empty
        // value is dropped. The old key is removed in either case.
        if (this.sharedPreferences.contains("pass_hash")) {
            String str = this.sharedPreferences.getString("pass_hash", "");

            if (null == str) {
                str = "";
            }

            if (!str.isEmpty()) {
                editor.putString("pin_hash", str);
                editor.putInt("pin_len", 4);
            }

            editor.remove("pass_hash");
        }

        // Every migration above is queued on this one editor, so the changes are written together,
        // asynchronously.
        editor.apply();

        // Above API 29, only a stored "app_enabled" of true triggers the reset and the prompt.
        // When it is false or absent, nothing further happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            CompareAndReverseAppEnabledUseCase compareAndReverseAppEnabledUseCase = this.compareAndReverseAppEnabledUseCase;

            AppPreferences appPreferences = compareAndReverseAppEnabledUseCase.appPreferences;

            boolean appEnabled = appPreferences.prefs.getBoolean("app_enabled", false);
            if (true == appEnabled) {
                PreferencesUtil.putBoolean(appPreferences.prefs, "app_enabled", false);

                NotificationChecker notificationChecker = this.notificationChecker;

                boolean availableChannel = notificationChecker.isChannelAvailable("message_channel");
                if (availableChannel) {
                    Notifier notifier = this.notifier;

                    notifier.showNotification(12, R.string.open_app, R.string.open_app_to_activate_it, "message_channel");
                } else {
                    // Used when isChannelAvailable reports the message channel unusable, so the
                    // prompt still reaches the user as a long toast prefixed with "WTMP: ".
                    final String text = context.getString(R.string.open_app_to_activate_it);
                    Toast.makeText(context, "WTMP: " + text, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // At API 29 and below, "app_enabled" is not touched here; monitoring is switched off
            // through the use case instead.
            ManageMonitorUseCase manageMonitorUseCase = this.manageMonitorUseCase;

            manageMonitorUseCase.setMonitoringEnabled(false);
        }
    }
}
