/*
 * Sets the old report screen's injected field, as Dagger generates it.
 */
package com.dalrilix.svdsoftware.ui.view;

import androidx.lifecycle.ViewModelProvider;

public final class ViewFragment_MembersInjector {

    private ViewFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(ViewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
