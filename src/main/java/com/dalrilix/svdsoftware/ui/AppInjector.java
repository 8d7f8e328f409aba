/*
 * What the old screens' host gives them: the view-model factory set into each screen as it
 * attaches (the injector that dagger-android's fragments ask their activity for), building each
 * old view model from the application's services.
 */
package com.dalrilix.svdsoftware.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.dalrilix.svdsoftware.ui.main.MainFragment;
import com.dalrilix.svdsoftware.ui.main.MainFragment_MembersInjector;
import com.dalrilix.svdsoftware.ui.main.MainViewModel;
import com.dalrilix.svdsoftware.ui.settings.advanced.AdvancedSettingsViewModel;
import com.dalrilix.svdsoftware.ui.settings.advanced.BasePreferenceFragment;
import com.dalrilix.svdsoftware.ui.settings.main.MainSettingsViewModel;
import com.dalrilix.svdsoftware.ui.view.ReportViewModel;
import com.dalrilix.svdsoftware.ui.view.ViewFragment;
import com.dalrilix.svdsoftware.ui.view.ViewFragment_MembersInjector;

import dagger.android.AndroidInjector;

import data.CameraSettings;
import data.GoogleSignInHelper;
import data.PasswordManager;
import data.SyncPolicy;

import intents.NotificationService;

import logs.LogCleaner;

import monitor.AppsMonitor;

import notification.NotificationChannels;

import prefs.ExperimentalSettings;
import prefs.NotificationSettings;

import sync.MonitoringService;

import unnamed.AdminManager;
import unnamed.AppComponent;
import unnamed.ReportDao;

public final class AppInjector implements AndroidInjector<Object>, ViewModelProvider.Factory {

    private final Context context;

    public AppInjector(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void inject(Object screen) {
        if (screen instanceof MainFragment) {
            MainFragment_MembersInjector.injectViewModelFactory((MainFragment) screen, this);
        } else if (screen instanceof ViewFragment) {
            ViewFragment_MembersInjector.injectViewModelFactory((ViewFragment) screen, this);
        } else if (screen instanceof BasePreferenceFragment) {
            ((BasePreferenceFragment<?>) screen).viewModelFactory = this;
        }
    }

    private ReportDao reportDao() {
        return AppComponent.from(context).reportDb().reportDao();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Resources resources = context.getResources();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (modelClass == MainViewModel.class) {
            return (T) new MainViewModel(reportDao(), preferences, resources, new AdminManager(context),
                    new AppsMonitor(context));
        }
        if (modelClass == ReportViewModel.class) {
            return (T) new ReportViewModel(reportDao());
        }
        if (modelClass == MainSettingsViewModel.class) {
            return (T) new MainSettingsViewModel(new AdminManager(context), new SyncPolicy(AppComponent.from(context).premiumState),
                    new GoogleSignInHelper(context), new ExperimentalSettings(preferences, resources),
                    new NotificationChannels(context), new NotificationService(context),
                    new PasswordManager(preferences), resources, new MonitoringService(context),
                    new AppsMonitor(context));
        }
        if (modelClass == AdvancedSettingsViewModel.class) {
            return (T) new AdvancedSettingsViewModel(new NotificationSettings(context),
                    new LogCleaner(context, preferences), new CameraSettings(preferences, resources),
                    new ExperimentalSettings(preferences, resources), resources);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
