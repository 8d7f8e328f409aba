/*
 * Sets the application up once per process. On the first onCreate call it pairs each background
 * worker class name with its binding from the lazily built component and hands the resulting map
 * to a WorkScheduler. It also builds a NotificationHelper from the component's context. On every
 * onCreate call it then runs createNotificationChannels, which on API 26 and above deletes
 * obsolete channels and registers each of the three app channels that is not yet present.
 * configureChannel is the shared step that every channel passes through before registration.
 */
package com.dalrilix;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;

import com.dalrilix.svdsoftware.R;

import unnamed.AppComponent;
import unnamed.ChannelFactory;
import unnamed.ComponentInitializer;
import unnamed.ComponentManager;
import unnamed.EntryChecks;
import unnamed.Lazy;
import unnamed.NotificationApi;
import unnamed.NotificationHelper;
import unnamed.WorkScheduler;
import unnamed.WorkerBinding;
import unnamed.WorkerMap;

/**
 * The main application class.
 */
public final class WtmpApp extends Application implements ComponentManager, Configuration.Provider {

    /**
     * Set at the start of the one-time branch, so a later onCreate call skips the worker and
     * helper setup and goes straight to channel creation.
     */
    public boolean initialized = false;
    /**
     * onCreate and component() both read the component through this holder's get().
     */
    public final Lazy componentLazy = new Lazy(new ComponentInitializer(this, (byte) 1));

    /**
     * Stays null until onCreate's one-time branch runs. configureChannel and
     * createNotificationChannels dereference it, so they depend on that branch having run first.
     */
    public NotificationHelper notificationManager;
    public WorkScheduler workScheduler;

    /**
     * Sets the badge flag before registration. Because the call is public, it repeats the API 26
     * check: below that level the channel object is configured but never registered.
     */
    public final void configureChannel(NotificationChannel notificationChannel, boolean showBadge) {
        notificationChannel.setShowBadge(showBadge);
        NotificationHelper notificationHelper = getNotificationManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApi.createNotificationChannel(notificationHelper.notificationManager, notificationChannel);
        }
    }

    @Override
    public final Object component() {
        return this.componentLazy.get();
    }

    /** WorkManager builds the app's workers through the worker factory made in onCreate. */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workScheduler).build();
    }

    public final NotificationHelper getNotificationManager() {
        return this.notificationManager;
    }

    /**
     * Runs the superclass onCreate itself; the overriding onCreate reaches it only through this
     * call. Each channel is created only when a lookup by its id returns null, so channels that
     * already exist are left as they are.
     */
    public final void createNotificationChannels() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = getNotificationManager();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationApi.deleteObsoleteChannels(notificationHelper.notificationManager);
            }

            if (getNotificationManager().getNotificationChannel("foreground_service_channel") == null) {
                ChannelFactory.prepare();
                // The services channel passes false for the badge, while the failed-unlock and
                // message channels pass true.
                this.configureChannel(
                        ChannelFactory.createServicesChannel(
                                this.getString(R.string.services_notifications)),
                        false
                );
            }

            if (getNotificationManager().getNotificationChannel("failed_unlock_channel") == null) {
                ChannelFactory.prepare();
                this.configureChannel(
                        ChannelFactory.createFailedUnlockChannel(this.getString(R.string.notifications_about_failed_unlock_attempts)),
                        true
                );
            }

            if (getNotificationManager().getNotificationChannel("message_channel") == null) {
                ChannelFactory.prepare();
                this.configureChannel(
                        ChannelFactory.createMessageChannel(this.getString(R.string.other_notifications)),
                        true
                );
            }
        }
    }

    @Override
    public final void onCreate() {
        if (!this.initialized) {
            this.initialized = true;

            // worker class names and their bindings, stored as alternating key/value pairs
            Object[] workerEntries = new Object[4];
            // Even indices hold worker class names and odd indices hold their bindings, so entry 0
            // pairs with 1 and entry 2 with 3. The 2 passed to WorkerMap.create equals that number
            // of pairs.
            workerEntries[0] = "com.dalrilix.core.log.LogCleanerWorker";
            AppComponent component = (AppComponent) this.componentLazy.get();
            WorkerBinding logCleanerWorkerBinding = component.logCleanerWorkerBinding;
            workerEntries[1] = logCleanerWorkerBinding;
            workerEntries[2] = "com.dalrilix.core.sync.SyncWorker";
            WorkerBinding syncWorkerBinding = component.syncWorkerBinding;
            workerEntries[3] = syncWorkerBinding;
            // Both bindings are checked only after they are stored in the array, and before the
            // map is built from it.
            EntryChecks.checkEntryNotNull("com.dalrilix.core.log.LogCleanerWorker", logCleanerWorkerBinding);
            EntryChecks.checkEntryNotNull("com.dalrilix.core.sync.SyncWorker", syncWorkerBinding);

            WorkerMap workerBindings = WorkerMap.create(2, workerEntries, null);

            this.workScheduler = new WorkScheduler(workerBindings);

            // The helper has to exist before the channel step on the last line, because that step
            // reads it through getNotificationManager.
            Context context = component.contextProvider.get();
            this.notificationManager = new NotificationHelper(context);
        }

        // Sits outside the guard, so it runs on every onCreate call.
        this.createNotificationChannels();
    }
}
