package com.dalrilix.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import viewmodel.ViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class PolicyViewModelTest {

    @Test
    public void acceptingStoresItAndGoesBack() {
        Application app = ApplicationProvider.getApplicationContext();
        ViewModelStore store = new ViewModelStore();
        PolicyViewModel viewModel = new ViewModelProvider(store, new ViewModelFactory(app)).get(PolicyViewModel.class);
        List<NavigationCommand> commands = new ArrayList<>();
        viewModel.getNavigation().observeForever(commands::add);
        viewModel.acceptPolicy();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("policy_accepted", false));
        assertTrue(commands.get(0) instanceof NavigationCommand.Back);
        // leaving after acceptance does not exit the app
        store.clear();
        assertEquals(1, commands.size());
    }
}
