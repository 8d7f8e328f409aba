/*
 * Receives device-admin callbacks. onReceive injects its collaborators once from the app component
 * and then lets DeviceAdminReceiver dispatch to the callbacks, which rely on those fields.
 * Enabling or disabling admin turns monitoring off. A failed password enables monitoring only when
 * admin is active, at least 3.5 seconds have passed since the last handled failure, and the
 * system's failed-attempt count is a multiple of the stored limit. Every other outcome is only
 * logged.
 */
package com.dalrilix.core.admin;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import unnamed.AdminManager;
import unnamed.AppComponent;
import unnamed.ComponentResolver;
import unnamed.FailedAttemptsRepository;
import unnamed.Logger;
import unnamed.ManageMonitorUseCase;

/**
 * A device admin handler.
 */
public final class AdminReceiver extends DeviceAdminReceiver {

    public AdminManager adminManager;
    public FailedAttemptsRepository failedAttemptsRepository;
    public Logger logger;
    public ManageMonitorUseCase manageMonitorUseCase;

    /**
     * Set last inside the lock, so a thread that sees true also sees the fields assigned before
     * it.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    /**
     * Every entry is prefixed with "ADMIN, ", which keeps admin events distinguishable in the
     * shared log.
     */
    public final void log(String message) {
        Logger logger = this.logger;

        logger.write("ADMIN, " + message);
    }

    @Override
    public final void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);

        ManageMonitorUseCase manageMonitorUseCase = this.manageMonitorUseCase;

        manageMonitorUseCase.setMonitoringEnabled(false);
    }

    @Override
    public final void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);

        ManageMonitorUseCase manageMonitorUseCase = this.manageMonitorUseCase;

        manageMonitorUseCase.setMonitoringEnabled(false);
    }

    @Override
    public final void onPasswordFailed(Context context, Intent intent, UserHandle user) {
        AdminManager adminManager = this.adminManager;

        boolean active = adminManager.isActive();

        if (active) {
            FailedAttemptsRepository failedAttemptsRepository = this.failedAttemptsRepository;

            long currentTimeMillis = System.currentTimeMillis();
            // ignore failures that follow the last handled one too closely
            boolean skipAttempt = currentTimeMillis - failedAttemptsRepository.lastFailureTimeMillis < 3500;

            if (!skipAttempt) {
                // With the default limit of 2, failed-attempt counts 2, 4 and 6 reach the
                // threshold, while 1 and 3 do not. A stored limit of 0 makes the modulo throw
                // ArithmeticException.
                int attemptLimit = failedAttemptsRepository.appPreferences.prefs.getInt("unlock_attempt_lim", 2);
                boolean threshold = ((DevicePolicyManager) failedAttemptsRepository.adminManager.devicePolicyManager).getCurrentFailedPasswordAttempts() % attemptLimit == 0;

                if (threshold) {
                    // The timestamp is updated only when the threshold is reached, so the
                    // 3.5-second window is measured from the last trigger, not from the last
                    // failure.
                    failedAttemptsRepository.lastFailureTimeMillis = currentTimeMillis;
                    log("password failed, A is active and attempts lim exceeded");

                    ManageMonitorUseCase manageMonitorUseCase = this.manageMonitorUseCase;

                    manageMonitorUseCase.setMonitoringEnabled(true);

                    // Returning here skips the generic log line below, so a trigger produces
                    // exactly one log entry.
                    return;
                }
            }
        }

        // Reached when admin is inactive, when the failure falls inside the window, or when the
        // count is not a multiple of the limit.
        this.log("password failed, A " + (active ? "is" : "is not") + " active");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.initialized) {
            synchronized(this.lock) {
                if (!this.initialized) {
                    AppComponent appComponent = (AppComponent) ComponentResolver.resolve(context);

                    this.adminManager = appComponent.adminManager();
                    this.failedAttemptsRepository = appComponent.failedAttemptsRepositoryProvider.get();
                    this.logger = new Logger((byte) 29);
                    this.manageMonitorUseCase = appComponent.manageMonitorUseCase();

                    this.initialized = true;
                }
            }
        }

        // Injection has to come before this call, because the superclass dispatches to the
        // callbacks above, and they read the injected fields.
        super.onReceive(context, intent);
    }
}
