/*
 * Hosts the app's screens and sets up window styling, navigation and dependency access when it is
 * created. It asks for a lock screen on resume when a PIN hash is stored and the app has been in
 * the background long enough, timed from the moment recorded on pause. The HostViewModel, created
 * lazily and shared by every lifecycle method, holds the pause time, the skip flag, the
 * preferences and the navigation stream that this class posts events to and observes. On creation
 * it shows the tutorial once, or else checks for an app update when Play services are available.
 */
package com.dalrilix.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalrilix.svdsoftware.R;

import java.util.Objects;

import unnamed.ActivityComponentImpl;
import unnamed.AppUpdateHelper;
import unnamed.Event;
import unnamed.HostViewModel;
import unnamed.LockDirections;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.PlayServicesHelper;
import unnamed.PlayServicesTask;
import unnamed.SuccessListenerAdapter;
import unnamed.UpdateInfoCallback;
import unnamed.a31;
import unnamed.a4;
import unnamed.al;
import unnamed.b31;
import unnamed.bs1;
import unnamed.c31;
import unnamed.d31;
import unnamed.e31;
import unnamed.ez1;
import unnamed.f31;
import unnamed.g9;
import unnamed.h74;
import unnamed.h9;
import unnamed.i42;
import unnamed.i9;
import unnamed.in;
import unnamed.jd3;
import unnamed.jf5;
import unnamed.ke5;
import unnamed.le5;
import unnamed.ly;
import unnamed.me0;
import unnamed.mr3;
import unnamed.my1;
import unnamed.n4;
import unnamed.nb2;
import unnamed.nk3;
import unnamed.ny4;
import unnamed.os3;
import unnamed.ov0;
import unnamed.pl1;
import unnamed.ps3;
import unnamed.q44;
import unnamed.rc5;
import unnamed.re5;
import unnamed.ri3;
import unnamed.w21;
import unnamed.x21;
import unnamed.xb;
import unnamed.xg2;
import unnamed.xn1;
import unnamed.y13;
import unnamed.y21;
import unnamed.y85;
import unnamed.z21;

/** Host activity for destination fragments navigation */
public final class HostActivity extends i9 implements pl1 {

    public volatile n4 componentManager;
    public final al viewModelLazy;
    public final Object componentManagerLock;
    public boolean injected;

    public HostActivity() {
        ((xg2) Z.Y).K("androidx:appcompat", new g9(this));
        h(new h9(this, (byte) 0));
        // The view model is not built here; it is made on the first getLockViewModel call.
        viewModelLazy =
                new al(
                        y13.a(HostViewModel.class),
                        new in(this, (byte) 1),
                        new in(this, (byte) 0),
                        new in(this, (byte) 2));
        componentManagerLock = new Object();
        injected = false;
        h(new h9(this, (byte) 1));
    }

    @Override
    public final Object b() {
        // Creates the component manager if needed and delegates to it.
        return componentManager().b();
    }

    @Override
    public final h74 d() {
        // requireNonNull throws if the superclass gives no factory; otherwise that factory is
        // wrapped together with the two entries read from the activity component's factories.
        h74 factory = super.d();
        me0 factories = ((ActivityComponentImpl) (ov0) jf5.g(this, ov0.class)).a();
        return new bs1((i42) factories.X, Objects.requireNonNull(factory), (xb) factories.Y);
    }

    public final n4 componentManager() {
        // Double-checked creation guarded by a dedicated lock object; the volatile field lets
        // later reads skip the lock once the manager exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new n4(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setUpActivity calls super.onCreate itself, after the window styling, and the component
        // manager's c() runs only after all setup.
        setUpActivity(savedInstanceState);
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the holder's X reference is cleared when a holder exists.
        re5 holder = componentManager().j0;
        if (holder != null) {
            holder.X = null;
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
                vm.navigation.k(new Event(new LockDirections()));
            }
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

    public final HostViewModel getLockViewModel() {
        return (HostViewModel) viewModelLazy.getValue();
    }

    public final void setUpActivity(Bundle savedInstanceState) {
        // edge-to-edge system bar styles
        mr3 transparentStyle = new mr3(0, 0, new jd3((byte) 1));
        mr3 scrimStyle = new mr3(y21.a, y21.b, new jd3((byte) 1));
        View decorView = getWindow().getDecorView();
        // The chosen implementation is cached in the static y21.c, so the SDK check runs only once
        // per process.
        f31 impl = y21.c;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new e31();
            } else if (sdk >= 30) {
                impl = new d31();
            } else if (sdk >= 29) {
                impl = new c31();
            } else if (sdk >= 28) {
                impl = new b31();
            } else if (sdk >= 26) {
                impl = new a31();
            } else {
                impl = new z21();
            }
            y21.c = impl;
        }
        w21 edgeToEdge = new w21(impl, transparentStyle, scrimStyle, this, decorView);

        // add the tagged listener view to the decor only once
        ViewGroup decorGroup = (ViewGroup) decorView;
        int index = 0;
        // Walks the decor's children looking for one tagged with an f31. If none is found, one
        // hidden, non-drawing x21 view is added, so repeated setup never stacks listener views.
        while (true) {
            if (index >= decorGroup.getChildCount()) {
                View listenerView = new x21(edgeToEdge, decorGroup.getContext());
                listenerView.setTag(impl);
                listenerView.setVisibility(View.GONE);
                listenerView.setWillNotDraw(true);
                decorGroup.addView(listenerView);
                break;
            }
            View child = decorGroup.getChildAt(index);
            index++;
            if (child == null) {
                // A null child within the counted range is treated as an index error.
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof f31) {
                break;
            }
        }
        // Applies the system bar styles, then lets the implementation adjust the window before
        // super.onCreate runs.
        edgeToEdge.run();
        impl.a(getWindow());

        super.onCreate(savedInstanceState);

        (Build.VERSION.SDK_INT >= 31 ? new nk3(this) : new ez1(this, (byte) 13)).u();

        nb2.q(getWindow(), false);
        setContentView(R.layout.activity_home);

        ri3 route = getLockViewModel().navigation;
        // Observes the view model's navigation stream with this activity as owner; the tutorial
        // and lock events posted elsewhere reach the screen through it.
        route.e(this, new ObserverAdapter(new ObserverCallback(this, (byte) 2), (byte) 1));

        HostViewModel vm = getLockViewModel();
        vm.apiAvailability.getClass();
        var playStatus = xn1.b.b(this, xn1.a);
        // A status of 0 means Play services are usable. That is stored as 1, and any other status
        // as 0.
        int playServices = playStatus == 0 ? 1 : 0;
        if (playServices != 0) {
            PlayServicesHelper helper = vm.playServicesHelper;
            // Runs the Play services task on the helper's executor only when the services are
            // usable.
            helper.executor.d(new PlayServicesTask(helper));
        }
        // The tutorial is shown while "show_tutor" is true, which is the default. In that case the
        // update check is skipped on this launch.
        if (vm.settingsStore.preferences.getBoolean("show_tutor", true)) {
            vm.navigation.k(new Event(new a4(R.id.to_tutorial_fragment)));
        } else if (playServices != 0) {
            // request app update info and handle it on success
            AppUpdateHelper updater = vm.appUpdateHelper;
            ny4 updateManager = updater.appUpdateManager;
            rc5 service = updateManager.a;
            String packageName = updateManager.b.getPackageName();
            ly logger = rc5.e;
            le5 connection = service.a;
            ke5 task;
            // Without a connection, no request is sent. A failed task holding my1(-9) is made, and
            // the error is logged only when the "PlayCore" tag allows level 6.
            if (connection == null) {
                Object[] args = {-9};
                if (Log.isLoggable("PlayCore", 6)) {
                    ly.d(logger.a, "onError(%d)", args);
                }
                task = q44.h(new my1(-9));
            } else {
                logger.c("requestUpdateInfo(%s)", packageName);
                os3 source = new os3();
                y85 request = new y85(service, source, packageName, source);
                y85 postedRequest = new y85(connection, source, source, request);
                // Posts the request through the connection's a(); its result arrives through the
                // task of source.
                connection.a().post(postedRequest);
                task = source.a;
            }
            SuccessListenerAdapter listener =
                    new SuccessListenerAdapter(new UpdateInfoCallback(updater, this, (byte) 4), (byte) 24);
            // The listener runs only if the task succeeds, so the failed task built above leads to
            // no further action.
            task.d(ps3.a, listener);
        }
    }
}
