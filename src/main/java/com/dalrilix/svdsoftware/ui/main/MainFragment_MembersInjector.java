/*
 * Sets the old report list's injected field, as Dagger generates it.
 */
package com.dalrilix.svdsoftware.ui.main;

import androidx.lifecycle.ViewModelProvider;

public final class MainFragment_MembersInjector {

    private MainFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
