/*
 * Test-only host of the old screens while HostActivity can't run: gives them the injector and a
 * navigation host showing the old graph from the given screen.
 */
package com.dalrilix.svdsoftware.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dalrilix.svdsoftware.R;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class OldScreensActivity extends AppCompatActivity implements HasAndroidInjector {

    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        navController = host.getNavController();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return new AppInjector(this);
    }

    public static OldScreensActivity show(int destination, Bundle args) {
        OldScreensActivity activity = Robolectric.buildActivity(OldScreensActivity.class).setup().get();
        NavGraph graph = activity.navController.getNavInflater().inflate(R.xml.nav_old);
        graph.setStartDestination(destination);
        activity.navController.setGraph(graph, args);
        Shadows.shadowOf(activity.getMainLooper()).idle();
        return activity;
    }
}
