package com.dalrilix.ui.policy;

import kotlin.jvm.internal.Intrinsics;

import repository.UserExperienceRepository;

import viewmodel.BaseViewModel;

public final class PolicyViewModel extends BaseViewModel {

    private final UserExperienceRepository userExperienceRepository;

    public PolicyViewModel(UserExperienceRepository userExperienceRepository) {
        super();
        Intrinsics.checkNotNullParameter(userExperienceRepository, "userExperienceRepository");
        this.userExperienceRepository = userExperienceRepository;
    }

    /**
     * Every clearing calls exitApp(), including the one after acceptPolicy() navigates back.
     */
    @Override
    public void onCleared() {
        exitApp();
    }

    /**
     * Acceptance is stored before navigating back.
     */
    public final void acceptPolicy() {
        userExperienceRepository.setPolicyAccepted();
        navigateBack();
    }
}
