/*
 * Hosts the app's screens and sets up window styling, navigation and dependency access when it is
 * created. It asks for a lock screen on resume when a PIN hash is stored and the app has been in
 * the background long enough, timed from the moment recorded on pause. The HostViewModel, created
 * lazily and shared by every lifecycle method, holds the pause time, the skip flag, the
 * preferences and the navigation stream that this class posts events to and observes. On creation
 * it shows the tutorial once, or else checks for an app update when Play services are available.
 */
package com.dalrilix.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.AppInjector;
import com.google.android.gms.tasks.TaskExecutors;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Objects;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityViewModelProducer;
import unnamed.AppUpdateHelper;
import unnamed.ComponentManager;
import unnamed.EntryPointLookup;
import unnamed.Event;
import unnamed.HostContextListener;
import unnamed.HostViewModel;
import unnamed.InjectingViewModelFactory;
import unnamed.LiveData;
import unnamed.LockDirections;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.PlayServicesHelper;
import unnamed.PlayServicesTask;
import unnamed.Reflection;
import unnamed.SuccessListenerAdapter;
import unnamed.UpdateInfoCallback;
import unnamed.ViewModelEntryPoint;
import unnamed.ViewModelEntryPointImpl;
import unnamed.ViewModelLazy;

/** Host activity for destination fragments navigation */
public final class HostActivity extends AppCompatActivity implements ComponentManager, HasAndroidInjector {

    public volatile ActivityComponentHolder componentManager;
    public final ViewModelLazy viewModelLazy;
    public final Object componentManagerLock;
    public boolean injected;

    public HostActivity() {
        // AppCompatActivity registers its own saved-state provider and context listener.
        // The view model is not built here; it is made on the first getLockViewModel call.
        viewModelLazy =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(HostViewModel.class),
                        new ActivityViewModelProducer(this, (byte) 1),
                        new ActivityViewModelProducer(this, (byte) 0),
                        new ActivityViewModelProducer(this, (byte) 2));
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new HostContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager if needed and delegates to it.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireNonNull throws if the superclass gives no factory; otherwise that factory is
        // wrapped together with the two entries read from the activity component's factories.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelEntryPointImpl params = EntryPointLookup.get(this, ViewModelEntryPointImpl.class).factoryParams();
        return new InjectingViewModelFactory(params.viewModelKeys, Objects.requireNonNull(factory), params.componentBuilder);
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked creation guarded by a dedicated lock object; the volatile field lets
        // later reads skip the lock once the manager exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setUpActivity calls super.onCreate itself, after the window styling, and the component
        // manager's initSavedState() runs only after all setup.
        setUpActivity(savedInstanceState);
        componentManager().initSavedState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the holder's extras reference is cleared when a holder exists.
        ActivityComponentHolder.SavedStateHolder holder = componentManager().savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        HostViewModel vm = getLockViewModel();
        // Stores the time that onResume subtracts from to find how long the app was away.
        vm.pausedAt = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HostViewModel vm = getLockViewModel();
        final SharedPreferences sp = vm.pinStore.preferences;
        var pin = sp.getString("pin_hash", "");
        // An empty or missing "pin_hash" means no PIN is set, so nothing is locked.
        if ((pin != null ? pin : "").length() != 0) {
            var timePassed = System.currentTimeMillis() - vm.pausedAt;
            // The skip is used only when the app comes back within 40 seconds, and it is then
            // cleared. Example: away 10 s with the flag set, so it returns without locking. Away
            // 50 s with the flag set, so the flag stays set and 50000 > 4000 triggers the lock.
            if (vm.skipNextLock && timePassed < 40000) {
                vm.skipNextLock = false;
                return;
            }
            // lock again when the app was in background for more than four seconds
            if (timePassed > 4000) {
                vm.navigation.setValue(new Event(new LockDirections()));
            }
        }
    }

    /** Another app that the app's screens open passes the lock once on the return (see onResume). */
    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName component = intent.getComponent();
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            getLockViewModel().skipNextLock = true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        HostViewModel vm = getLockViewModel();
        // Registered here and unregistered in onStop, so the listener is active only while the
        // activity is started.
        vm.preferences.registerOnSharedPreferenceChangeListener(vm.preferenceListener);
    }

    @Override
    public final void onStop() {
        HostViewModel vm = getLockViewModel();
        // Unregisters before super.onStop, mirroring the order used in onStart.
        vm.preferences.unregisterOnSharedPreferenceChangeListener(vm.preferenceListener);
        super.onStop();
    }

    /** The old version's screens get their view models through this injector. */
    @Override
    public final AndroidInjector<Object> androidInjector() {
        return new AppInjector(this);
    }

    public final void navigate(NavDirections directions) {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(directions);
    }

    public final void navigateBack() {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }

    public final HostViewModel getLockViewModel() {
        return (HostViewModel) viewModelLazy.getValue();
    }

    public final void setUpActivity(Bundle savedInstanceState) {
        // edge-to-edge system bar styles, applied before super.onCreate
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_home);

        LiveData route = getLockViewModel().navigation;
        // Observes the view model's navigation stream with this activity as owner; the tutorial
        // and lock events posted elsewhere reach the screen through it.
        route.observe(this, new ObserverAdapter(new ObserverCallback(this, (byte) 2), (byte) 1));

        HostViewModel vm = getLockViewModel();
        var playStatus = vm.apiAvailability.isGooglePlayServicesAvailable(this);
        // A status of 0 means Play services are usable. That is stored as 1, and any other status
        // as 0.
        int playServices = playStatus == 0 ? 1 : 0;
        if (playServices != 0) {
            PlayServicesHelper helper = vm.playServicesHelper;
            // Runs the Play services task on the helper's executor only when the services are
            // usable.
            helper.executor.execute(new PlayServicesTask(helper));
        }
        // The tutorial is shown while "show_tutor" is true, which is the default. In that case the
        // update check is skipped on this launch.
        if (vm.settingsStore.preferences.getBoolean("show_tutor", true)) {
            vm.navigation.setValue(new Event(new ActionOnlyNavDirections(R.id.to_tutorial_fragment)));
        } else if (playServices != 0) {
            // request app update info and handle it on success
            AppUpdateHelper updater = vm.appUpdateHelper;
            SuccessListenerAdapter listener =
                    new SuccessListenerAdapter(new UpdateInfoCallback(updater, this, (byte) 4), (byte) 24);
            // The listener runs only if the request succeeds.
            updater.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }
}
