/*
 * Backs the policy-consent screen: acceptPolicy stores consent, sets a flag and navigates back,
 * and clearing the view model without that flag exits the app.
 */
package com.dalrilix.ui.policy;

import kotlin.jvm.internal.Intrinsics;

import repository.UserExperienceRepository;

import viewmodel.BaseViewModel;

public final class PolicyViewModel extends BaseViewModel {

    private final UserExperienceRepository userExperienceRepository;
    private boolean policyAccepted;

    public PolicyViewModel(UserExperienceRepository userExperienceRepository) {
        super();
        Intrinsics.checkNotNullParameter(userExperienceRepository, "userExperienceRepository");
        this.userExperienceRepository = userExperienceRepository;
    }

    /**
     * Clearing without acceptance (the policy was declined) calls exitApp().
     */
    @Override
    public void onCleared() {
        if (!policyAccepted) {
            exitApp();
        }
    }

    public final void acceptPolicy() {
        userExperienceRepository.setPolicyAccepted();
        // The flag must be true before the view model is cleared, otherwise onCleared exits even
        // though consent was stored.
        policyAccepted = true;
        navigateBack();
    }
}
