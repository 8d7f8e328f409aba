/*
 * Builds the report screen: a carousel RecyclerView with a snap helper, a second list and three
 * buttons, all driven by a ReportViewModel that the ViewModelLazy resolves lazily. The adapters and
 * snap helper are created once in the constructor, and setupViews attaches them to each new
 * binding. setupObservers subscribes to the view model's event stream. Like the other screens, it
 * keeps one FragmentContextWrapper and one FragmentComponentManager per instance, shared by
 * getContext, onGetLayoutInflater and the two onAttach callbacks.
 */
package com.dalrilix.ui.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselSnapHelper;

import unnamed.BaseFragment;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.FactoryProducerLambda;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.FragmentGetContextFix;
import unnamed.ItemDiffCallback;
import unnamed.ItemListAdapter;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObserverAdapter;
import unnamed.OwnerProducerLambda;
import unnamed.Preconditions;
import unnamed.Reflection;
import unnamed.ReportBinding;
import unnamed.ReportBindingInflater;
import unnamed.ReportCarouselAdapter;
import unnamed.ReportClickListener;
import unnamed.ReportFragmentInjector;
import unnamed.ReportViewModel;
import unnamed.StateObserverLambda;
import unnamed.StoreProducerLambda;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLazy;
import unnamed.WindowInsetsListener;

public final class ReportFragment extends BaseFragment implements ComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Built at most once, under componentManagerLock; volatile so the unlocked check in
     * generatedComponent sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in each onAttach run only once per instance, even though both callbacks can
     * run.
     */
    public boolean injected = false;
    /**
     * These live on the fragment rather than the view, so each setupViews call reattaches the same
     * adapters and snap helper to fresh RecyclerViews.
     */
    public final ItemListAdapter listAdapter;
    public final ReportCarouselAdapter reportAdapter;
    public final CarouselSnapHelper snapHelper;
    public final ViewModelLazy viewModelLazy;

    public ReportFragment() {
        super(ReportBindingInflater.INSTANCE);
        ItemListAdapter adapter = new ItemListAdapter(new ItemDiffCallback((byte) 3), (byte) 1);
        this.listAdapter = adapter;
        this.reportAdapter = new ReportCarouselAdapter(this);
        this.snapHelper = new CarouselSnapHelper();
        // One Lazy instance is shared by both store producers and the factory below, so they agree
        // on a single owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducerLambda(new OwnerProducerLambda(this, (byte) 8), (byte) 9));
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new StoreProducerLambda(owner, (byte) 8), new FactoryProducerLambda(this, owner, (byte) 19), new StoreProducerLambda(owner, (byte) 9));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a FragmentContextWrapper bound to this fragment in place of the plain
        // inflater context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void setupObservers() {
        getViewModel().event.observe(getViewLifecycleOwner(), new ObserverAdapter(new StateObserverLambda(this, (byte) 11), (byte) 16));
    }

    @Override
    public final boolean applyDefaultInsets() {
        // Returns false; the container instead gets its own WindowInsetsListener in setupViews.
        return false;
    }

    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        viewBinding.getClass();
        ReportBinding binding = (ReportBinding) viewBinding;
        RecyclerView carouselList = binding.carouselList;
        // A new layout manager is made on every call, because a RecyclerView layout manager can
        // serve only one RecyclerView.
        carouselList.setLayoutManager(new CarouselLayoutManager());
        carouselList.setAdapter(this.reportAdapter);
        CarouselSnapHelper snapHelper = this.snapHelper;
        // The snap helper is attached after the layout manager and adapter are set on the
        // carousel.
        snapHelper.attachToRecyclerView(carouselList);
        binding.list.setAdapter(this.listAdapter);
        binding.container.setOnApplyWindowInsetsListener(new WindowInsetsListener(false, true));
        binding.firstButton.setOnClickListener(new ReportClickListener(this, (byte) 0));
        binding.secondButton.setOnClickListener(new ReportClickListener(this, (byte) 1));
        binding.thirdButton.setOnClickListener(new ReportClickListener(this, (byte) 2));
    }

    @Override
    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModelLazy.getValue();
    }

    // Wraps the host context once so dependencies resolve against this fragment.
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call; later calls keep this wrapper and the flag computed
            // here.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // A second null check inside the lock keeps concurrent first calls from each creating a
        // manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Passes when nothing is wrapped yet or when findActivity of the wrapper gives this same
        // activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The Context-based attach path runs the same one-time setup as onAttach(Activity).
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) generatedComponent()).getClass();
        }
    }
}
