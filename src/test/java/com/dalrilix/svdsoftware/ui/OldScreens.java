/*
 * Shows a screen of the older version in the app's host activity, which joins that version's
 * AppActivity: the host's navigation shows the old graph from the given screen.
 */
package com.dalrilix.svdsoftware.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public final class OldScreens {

    private OldScreens() {}

    public static HostActivity show(int destination, Bundle args) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("show_tutor", false).commit();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_old);
        graph.setStartDestination(destination);
        nav.setGraph(graph, args);
        Shadows.shadowOf(activity.getMainLooper()).idle();
        return activity;
    }
}
