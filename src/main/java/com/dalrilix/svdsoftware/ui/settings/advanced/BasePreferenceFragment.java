/*
 * Base of the old preference screens: a toolbar over the preference list from the screen's XML,
 * the screen's view model made by the injected factory, each change of a shown preference handed
 * to the view model with the key of its category, and the view model's commands run while the
 * screen is shown.
 */
package com.dalrilix.svdsoftware.ui.settings.advanced;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.base.viewmodel.BaseViewModel;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BasePreferenceFragment<VM extends BaseViewModel> extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    protected VM viewModel;

    public abstract int getPreferencesXml();

    public abstract int getTitleRes();

    public abstract void setupPreferences();

    public abstract Class<VM> getViewModelClass();

    public Preference findPreference(@StringRes int keyRes) {
        return findPreference(getString(keyRes));
    }

    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getTitleRes());
        toolbar.setNavigationOnClickListener(view -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(getPreferencesXml(), rootKey);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        setupPreferences();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_preferences, container, false);
        root.addView(super.onCreateView(inflater, root, savedInstanceState));
        setupToolbar(root.findViewById(R.id.toolbar));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.pendingCommands.observe(getViewLifecycleOwner(), count -> {
            BaseViewModel.Command command;
            while ((command = viewModel.commands.poll()) != null) {
                command.run(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        Preference preference = key == null ? null : findPreference(key);
        if (preference == null) {
            return;
        }
        String category = preference.getParent() == null ? null : preference.getParent().getKey();
        Object value = preferences.getAll().get(key);
        if (value instanceof Boolean) {
            viewModel.onBooleanPreferenceChanged(category, key, (Boolean) value);
        } else if (value instanceof String) {
            viewModel.onStringPreferenceChanged(category, key, (String) value);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(data, requestCode, resultCode);
    }
}
