/*
 * Base of the data-bound dialogs of this version: inflates getLayoutId() into the binding B (built
 * through B's (component, root) constructor, as the binding mapper does), sets the view model on it
 * and carries out the view model's navigation commands: back dismisses, exit finishes the task, a
 * URL is viewed and feedback is written as a mail with its subject. View models come from the
 * application-context factory.
 */
package dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dalrilix.svdsoftware.BR;

import java.lang.reflect.ParameterizedType;

import navigation.NavigationCommand;
import viewmodel.BaseViewModel;
import viewmodel.ViewModelFactory;

public abstract class BaseDialog<B extends ViewDataBinding> extends AppCompatDialogFragment {
    protected B binding;

    public abstract BaseViewModel getViewModel();

    public abstract int getLayoutId();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        Class<B> bindingClass = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = bindingClass.getConstructor(Object.class, View.class).newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + bindingClass.getName(), e);
        }
        binding.setVariable(BR.viewModel, getViewModel());
        binding.executePendingBindings();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getViewModel().getNavigation().observe(getViewLifecycleOwner(), this::navigate);
    }

    private void navigate(NavigationCommand command) {
        if (command instanceof NavigationCommand.Back) {
            dismiss();
        } else if (command instanceof NavigationCommand.Exit) {
            requireActivity().finishAffinity();
        } else if (command instanceof NavigationCommand.OpenUrl) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(((NavigationCommand.OpenUrl) command).url)));
        } else if (command instanceof NavigationCommand.SendFeedback) {
            start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, ((NavigationCommand.SendFeedback) command).subject));
        }
    }

    private void start(Intent intent) {
        try {
            requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it: nothing to open.
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory(requireContext());
    }
}
