/*
 * Builds the view models of this version (rate dialog, policy) from the application context.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalrilix.ui.policy.PolicyViewModel;
import com.dalrilix.ui.rate.RateViewModel;

import repository.UserExperienceRepository;
import usecase.GetFeedbackSubjectUseCase;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public ViewModelFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        UserExperienceRepository repository = new UserExperienceRepository(context);
        if (modelClass == RateViewModel.class) {
            return (T) new RateViewModel(new GetFeedbackSubjectUseCase(context), repository);
        }
        if (modelClass == PolicyViewModel.class) {
            return (T) new PolicyViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
