/*
 * Drives the rating prompt. It seeds an observable rating from the stored value, and both
 * dismissal and submission record that the prompt was shown and navigate back. A submitted rating
 * of 4 or more opens the app's store listing, and a lower rating opens a feedback message whose
 * subject comes from the use case.
 */
package com.dalrilix.ui.rate;

import androidx.databinding.ObservableFloat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationCommand;

import repository.UserExperienceRepository;

import usecase.GetFeedbackSubjectUseCase;

import viewmodel.BaseViewModel;

public final class RateViewModel extends BaseViewModel {
    private static final Companion Companion = new Companion(null);
    private final GetFeedbackSubjectUseCase feedbackSubjectUseCase;
    private final UserExperienceRepository userExperienceRepository;
    private final ObservableFloat ratingObservable;

    public RateViewModel(GetFeedbackSubjectUseCase getFeedbackSubjectUseCase, UserExperienceRepository userExperienceRepository) {
        super();
        Intrinsics.checkNotNullParameter(getFeedbackSubjectUseCase, "getFeedbackSubjectUseCase");
        Intrinsics.checkNotNullParameter(userExperienceRepository, "userExperienceRepository");
        this.feedbackSubjectUseCase = getFeedbackSubjectUseCase;
        this.userExperienceRepository = userExperienceRepository;
        // The initial value is read once from the repository, and this class never writes the
        // observable back.
        this.ratingObservable = new ObservableFloat(userExperienceRepository.getRating());
    }

    public final ObservableFloat getRatingObservable() {
        return ratingObservable;
    }

    /**
     * Shared by both exits, so the prompt is recorded as shown whether the user rates or
     * dismisses.
     */
    private final void markRatePromptShown() {
        userExperienceRepository.setRateDialogShown();
        navigateBack();
    }

    public final void dismissRatePrompt() {
        markRatePromptShown();
    }

    public final void submitRating(float rating) {
        markRatePromptShown();
        // The threshold is inclusive: 4.0 goes to the store page, and 3.5 goes to feedback.
        if (rating >= 4.0f) {
            navigate(NavigationCommand.Companion.openUrl("https://play.google.com/store/apps/details?id=com.dalrilix.svdsoftware"));
        } else {
            String feedbackSubject = feedbackSubjectUseCase.execute();
            navigate(NavigationCommand.Companion.sendFeedback(feedbackSubject));
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
