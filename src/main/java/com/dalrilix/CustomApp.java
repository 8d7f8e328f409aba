/*
 * Sets up process-wide state at startup: it installs an uncaught-exception handler, publishes the
 * instance through a static field, and on API 26+ registers three notification channels. It also
 * builds the WorkManager configuration around an injected worker factory. Both injected fields are
 * read through getters that throw while the field is null, so they must be assigned before channel
 * creation runs and before WorkManager asks for its configuration.
 */
package com.dalrilix;

import static android.app.NotificationManager.IMPORTANCE_HIGH;
import static android.app.NotificationManager.IMPORTANCE_MIN;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Configuration;

import com.dalrilix.svdsoftware.R;

import app.BaseApplication;
import app.ChannelSupport;

import kotlin.jvm.internal.Intrinsics;

import notification.ChannelFactory;

import unnamed.CustomizedExceptionHandler;

import worker.AppWorkerFactory;

public final class CustomApp extends BaseApplication implements Configuration.Provider {
    /**
     * Static application context, assigned in onCreate before super.onCreate(); it is null until
     * then.
     */
    public static Context ZOV;

    public AppWorkerFactory workerFactory;

    public NotificationManagerCompat notificationManager;

    @Override
    public void onCreate() {
        // Installed first so that failures in the rest of startup, including super.onCreate(),
        // reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        ZOV = this;
        super.onCreate();
        // Notification channels exist only from Android O, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
    }

    /**
     * Badge visibility has to be set before createNotificationChannel registers the channel with
     * its current settings.
     */
    private final void configureChannel(NotificationChannel channel, boolean showBadge) {
        channel.setShowBadge(showBadge);
        getNotificationManager().createNotificationChannel(channel);
    }

    private void createNotificationChannels() {
        NotificationChannel channel;
        // Each channel is created only when its id is not registered yet, so later launches leave
        // existing channels untouched. The foreground channel uses minimum importance with no
        // badge, and the other two use high importance with badges.
        if (getNotificationManager().getNotificationChannel("foreground_channel") == null) {
            ChannelSupport.prepare();
            channel = ChannelFactory.create("foreground_channel",
                    getString(R.string.services_notifications),
                    IMPORTANCE_MIN);
            configureChannel(channel, false);
        }
        if (getNotificationManager().getNotificationChannel("failed_unlock_channel") == null) {
            ChannelSupport.prepare();
            channel = ChannelFactory.create(
                    "failed_unlock_channel",
                    getString(R.string.notifications_about_failed_unlock_attempts),
                    IMPORTANCE_HIGH);
            configureChannel(channel, true);
        }

        if (getNotificationManager().getNotificationChannel("message_channel") == null) {
            ChannelSupport.prepare();
            channel = ChannelFactory.create(
                    "message_channel",
                    getString(R.string.other_notifications),
                    IMPORTANCE_HIGH);
            configureChannel(channel, true);
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration config = new Configuration.Builder()
                .setWorkerFactory(getWorkerFactory())
                .build();
        Intrinsics.checkNotNullExpressionValue(config, "build(...)");
        return config;
    }

    /**
     * Returns the injected manager, or throws UninitializedPropertyAccessException naming the
     * field; that call always throws, so the trailing return null is never reached.
     */
    public final NotificationManagerCompat getNotificationManager() {
        NotificationManagerCompat manager = this.notificationManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
        return null;
    }

    public final AppWorkerFactory getWorkerFactory() {
        AppWorkerFactory factory = this.workerFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
        return null;
    }
}
