/*
 * The base of the app's screens. It inflates the screen's binding, pads it by the system bars unless the screen does its own insets, runs the screen's view and observer hooks, carries out the view model's navigation events and hands the back press to the screen first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.dalrilix.svdsoftware.BR;

import kotlin.jvm.functions.Function3;

public abstract class BaseFragment extends Fragment {

    public final Function3<LayoutInflater, ViewGroup, Boolean, ?> bindingInflater;
    public ViewBinding binding;

    @SuppressWarnings("unchecked")
    public BaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ?> bindingInflater) {
        this.bindingInflater = (Function3<LayoutInflater, ViewGroup, Boolean, ?>) bindingInflater;
    }

    public abstract BaseViewModel getViewModel();

    public boolean applyDefaultInsets() {
        return true;
    }

    public boolean applyWindowInsets() {
        return applyDefaultInsets();
    }

    public void setupViews() {}

    public void initViews() {}

    public void setupListeners() {}

    public void bindListeners() {}

    public void observeViewModel() {}

    public void setupObservers() {}

    public void onCreate() {}

    /** True when the screen has handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(this, bindingInflater, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setVariable(BR.viewModel, getViewModel());
        }
        if (applyWindowInsets()) {
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
                return insets;
            });
        }
        setupViews();
        initViews();
        setupListeners();
        bindListeners();
        observeViewModel();
        setupObservers();
        onCreate();
        observeNavigation(this, getViewModel());
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (!onBackPressed()) {
                            setEnabled(false);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    static ViewBinding inflateBinding(Fragment fragment, Function3<LayoutInflater, ViewGroup, Boolean, ?> bindingInflater,
            LayoutInflater inflater, ViewGroup container) {
        ViewBinding binding = (ViewBinding) bindingInflater.invoke(inflater, container, false);
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(fragment.getViewLifecycleOwner());
        }
        return binding;
    }

    /** Carries out the view model's navigation events while the screen's view lives. */
    static void observeNavigation(Fragment fragment, BaseViewModel viewModel) {
        viewModel.navigation.observe(fragment.getViewLifecycleOwner(), event -> {
            Object content = event.getContentIfNotHandled();
            if (content instanceof NavDirections) {
                NavHostFragment.findNavController(fragment).navigate((NavDirections) content);
            } else if (content instanceof Intent) {
                fragment.startActivity((Intent) content);
            } else if (content == BaseViewModel.BACK) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                } else {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
            }
        });
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactory.of(super.getDefaultViewModelProviderFactory());
    }
}
