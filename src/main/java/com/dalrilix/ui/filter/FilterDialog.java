/*
 * Shows a filter dialog with two chip groups and apply and cancel buttons, and updates from the
 * view model's filter state. The single-choice group always holds exactly one checked chip. The
 * multi-choice group holds one or more. Each of the seven chips and both buttons gets its own
 * listener instance. The constructor sets up a lazily resolved view model, the first attach builds
 * a context wrapper and checks the generated component once, and getContext and the inflater hand
 * out that wrapper.
 */
package com.dalrilix.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.chip.ChipGroup;

import unnamed.BaseDialogFragment;
import unnamed.ClassReferences;
import unnamed.FragmentComponentManager;
import unnamed.FactoryProducer;
import unnamed.FilterCheckedListener;
import unnamed.FilterClickListener;
import unnamed.FilterDialogEntryPoint;
import unnamed.FilterDialogLayout;
import unnamed.FilterViewModel;
import databinding.DialogFilterBinding;
import unnamed.GeneratedComponentHolder;
import unnamed.HiltContextWrapper;
import unnamed.HiltUtils;
import unnamed.KotlinClassRef;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.LiveDataObserver;
import unnamed.ObservableData;
import unnamed.ObserverWrapper;
import unnamed.OwnerProducer;
import unnamed.StateChecks;
import unnamed.StoreProducer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryHelper;

public final class FilterDialog extends BaseDialogFragment implements GeneratedComponentHolder {
    /**
     * Written at most once, under componentManagerLock. Being volatile, a non-null read also sees
     * the manager's finished state.
     */
    public volatile FragmentComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Copied from HiltUtils on the first wrapper build. It decides whether a missing base context
     * makes getContext return null.
     */
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the entry-point cast so it runs once across both onAttach overloads.
     */
    public boolean injected = false;
    public final ViewModelDelegate viewModelLazy;

    public FilterDialog() {
        super(FilterDialogLayout.INSTANCE);
        // The two owner producers feed a store owner that is computed once, on first read. The
        // store, extras and factory producers all use it, so filterState and getViewModel reach
        // one view-model instance.
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 18);
        OwnerProducer storeOwnerProducer = new OwnerProducer(ownerProducer, (byte) 19);
        LazyValue storeOwner = LazyFactory.create(LazyMode.NONE, storeOwnerProducer);
        KotlinClassRef viewModelClass = ClassReferences.classOf(FilterViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 18);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 19);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 9);
        viewModelLazy = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this dialog, not the bare base
        // context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The base class's binding is cast to the filter layout's type. A different layout makes
        // this cast throw.
        DialogFilterBinding binding = (DialogFilterBinding) this.binding;
        ChipGroup singleChoiceGroup = binding.singleChoiceGroup;
        // Selection required together with single selection keeps exactly one of the four chips
        // checked. Unchecking the checked chip is refused, and checking another chip unchecks the
        // previous one.
        singleChoiceGroup.setSelectionRequired(true);
        singleChoiceGroup.setSingleSelection(true);
        // The seven chips get tags 0 to 6, so each gets its own case in FilterCheckedListener.
        binding.firstSingleChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 0));
        binding.secondSingleChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 1));
        binding.thirdSingleChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 2));
        binding.fourthSingleChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 3));
        ChipGroup multiChoiceGroup = binding.multiChoiceGroup;
        // Selection is still required but not single. Any number of the three chips may be
        // checked, but the last checked one cannot be unchecked.
        multiChoiceGroup.setSelectionRequired(true);
        multiChoiceGroup.setSingleSelection(false);
        binding.firstMultiChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 4));
        binding.secondMultiChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 5));
        binding.thirdMultiChip.setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 6));
        // Apply and cancel share FilterClickListener and are told apart by tags 0 and 1.
        binding.applyButton.setOnClickListener(new FilterClickListener(this, (byte) 0));
        binding.cancelButton.setOnClickListener(new FilterClickListener(this, (byte) 1));
        ObservableData filterState = getViewModel().filterState;
        LifecycleOwner owner = getViewLifecycleOwner();
        ObserverWrapper observer = new ObserverWrapper(this, (byte) 17);
        // Scoped to the view lifecycle owner, so the observer ends with the view rather than with
        // the dialog.
        filterState.observe(owner, new LiveDataObserver(observer, (byte) 7));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer read avoids the lock after the first call; the inner
        // read keeps a second manager from being built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final FilterViewModel getViewModel() {
        // Resolves through the delegate built in the constructor. Every call returns the instance
        // tied to the same store owner.
        return (FilterViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once. Reattaching does not replace it, which is why onAttach
        // checks the activity first.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null. In every other case it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must lead to this same activity, or checkState fails.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast below throws ClassCastException if the component does not implement this
        // dialog's entry point.
        if (!injected) {
            injected = true;
            // The generated component must be this dialog's entry point
            ((FilterDialogEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calls the superclass first, then builds the wrapper and checks the component only on the
        // first attach.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FilterDialogEntryPoint) generatedComponent()).getClass();
        }
    }
}
