package com.dalrilix.svdsoftware.ui.settings.main;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.dalrilix.svdsoftware.R;

import widget.TouchActionListener;

/**
 * Main settings screen. Clicks, toolbar touches and menu actions are all forwarded to
 * MainSettingsViewModel, which decides what happens.
 */
public class MainSettingsFragment extends BaseSettingsFragment<MainSettingsViewModel> {

    /**
     * Each handler returns the view model's result, which is always true, so the click counts as
     * handled.
     */
    private boolean onHelpClick(Preference preference) {
        return viewModel.onPreferenceClick(preference.getKey());
    }

    private boolean onPasswordClick(Preference preference) {
        return viewModel.onPreferenceClick(preference.getKey());
    }

    private boolean onUninstallClick(Preference preference) {
        return viewModel.onPreferenceClick(preference.getKey());
    }

    private boolean onImproveTranslationClick(Preference preference) {
        return viewModel.onPreferenceClick(preference.getKey());
    }

    private boolean onBuyCoffeeClick(Preference preference) {
        return viewModel.onPreferenceClick(preference.getKey());
    }

    private void onToolbarTouch() {
        viewModel.onToolbarTouch();
    }

    private boolean onToolbarMenuItemClick(MenuItem menuItem) {
        return viewModel.onMenuAction(menuItem.getItemId());
    }

    @Override
    public void setupPreferences() {
        findPreference(R.string.pref_help)
                .setOnPreferenceClickListener(this::onHelpClick);

        findPreference(R.string.pref_pass_enabled)
                .setOnPreferenceClickListener(this::onPasswordClick);

        findPreference(R.string.pref_uninstall_app)
                .setOnPreferenceClickListener(this::onUninstallClick);

        findPreference(R.string.pref_improve_tran)
                .setOnPreferenceClickListener(this::onImproveTranslationClick);

        Preference buyCoffee = findPreference(R.string.pref_buy_coffee);
        buyCoffee.setOnPreferenceClickListener(this::onBuyCoffeeClick);

        // create returns null if the drawable cannot be loaded. In that case the preference keeps
        // the icon it already has and nothing animates.
        AnimatedVectorDrawableCompat avd =
                AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_coffee_anim_short);

        if (avd != null) {
            buyCoffee.setIcon(avd);

            // Restart the icon animation each time it finishes
            avd.registerAnimationCallback(
                    new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            avd.start();
                        }
                    });

            // Starts the first cycle. Without it onAnimationEnd never fires and the loop never
            // begins.
            avd.start();
        }
    }

    /**
     * The touch listener consumes touches without calling performClick, which lint flags.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);

        toolbar.setOnTouchListener(new TouchActionListener(
                this::onToolbarTouch
        ));

        toolbar.inflateMenu(R.menu.menu_settings);
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the experimental settings on every resume unless the view model is busy.
        viewModel.refreshOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The password summary is refreshed when the screen is paused, not when it resumes.
        viewModel.refreshPasswordState();
    }

    @Override
    public int getPreferencesXml() {
        return R.xml.settings_main;
    }

    @Override
    public int getTitleRes() {
        return R.string.settings;
    }

    @Override
    public Class<MainSettingsViewModel> getViewModelClass() {
        return MainSettingsViewModel.class;
    }
}
