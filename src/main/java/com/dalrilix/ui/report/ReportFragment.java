/*
 * Builds the report screen: a carousel RecyclerView with a snap helper, a second list and three
 * buttons, all driven by a ReportViewModel that the al delegate resolves lazily. The adapters and
 * snap helper are created once in the constructor, and setupViews attaches them to each new
 * binding. setupObservers subscribes to the view model's event stream. Like the other screens, it
 * keeps one r64 context wrapper and one bc component manager per instance, shared by k, D, x and
 * y.
 */
package com.dalrilix.ui.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import unnamed.al;
import unnamed.b64;
import unnamed.BaseFragment;
import unnamed.bc;
import unnamed.bd;
import unnamed.dp4;
import unnamed.FactoryProducerLambda;
import unnamed.g42;
import unnamed.h74;
import unnamed.ItemDiffCallback;
import unnamed.ItemListAdapter;
import unnamed.mb2;
import unnamed.ObserverAdapter;
import unnamed.OwnerProducerLambda;
import unnamed.pl1;
import unnamed.r42;
import unnamed.r64;
import unnamed.ReportBinding;
import unnamed.ReportBindingInflater;
import unnamed.ReportCarouselAdapter;
import unnamed.ReportClickListener;
import unnamed.ReportFragmentInjector;
import unnamed.ReportViewModel;
import unnamed.StateObserverLambda;
import unnamed.StoreProducerLambda;
import unnamed.w50;
import unnamed.w95;
import unnamed.WindowInsetsListener;
import unnamed.y13;

public final class ReportFragment extends BaseFragment implements pl1 {
    public r64 componentContext;
    /**
     * Built at most once, under componentManagerLock; volatile so the unlocked check in b sees a
     * complete object.
     */
    public volatile bc componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the block in x and y run only once per instance, even though both attach callbacks can
     * run.
     */
    public boolean injected = false;
    /**
     * These live on the fragment rather than the view, so each setupViews call reattaches the same
     * adapters and snap helper to fresh RecyclerViews.
     */
    public final ItemListAdapter listAdapter;
    public final ReportCarouselAdapter reportAdapter;
    public final w50 snapHelper;
    public final al viewModel;

    public ReportFragment() {
        super(ReportBindingInflater.INSTANCE);
        ItemListAdapter adapter = new ItemListAdapter(new ItemDiffCallback((byte) 3), (byte) 1);
        this.listAdapter = adapter;
        this.reportAdapter = new ReportCarouselAdapter(this);
        this.snapHelper = new w50();
        // One g42 instance is shared by both store producers and the factory below, so they agree
        // on a single owner.
        g42 viewModels = mb2.r(r42.NONE, new OwnerProducerLambda(new OwnerProducerLambda(this, (byte) 8), (byte) 9));
        this.viewModel = new al(y13.a(ReportViewModel.class), new StoreProducerLambda(viewModels, (byte) 8), new FactoryProducerLambda(this, viewModels, (byte) 19), new StoreProducerLambda(viewModels, (byte) 9));
    }

    @Override
    public final LayoutInflater D(Bundle bundle) {
        LayoutInflater inflater = super.D(bundle);
        // Inflated views get an r64 bound to this fragment in place of the plain inflater context.
        return inflater.cloneInContext(new r64(inflater, this));
    }

    @Override
    public final void setupObservers() {
        getViewModel().event.e(p(), new ObserverAdapter(new StateObserverLambda(this, (byte) 11), (byte) 16));
    }

    @Override
    public final boolean applyDefaultInsets() {
        // Returns false; the container instead gets its own WindowInsetsListener in setupViews.
        return false;
    }

    @Override
    public final void setupViews() {
        b64 viewBinding = this.binding;
        viewBinding.getClass();
        ReportBinding binding = (ReportBinding) viewBinding;
        RecyclerView carouselList = binding.carouselList;
        // A new layout manager is made on every call, because a RecyclerView layout manager can
        // serve only one RecyclerView.
        carouselList.setLayoutManager(new CarouselLayoutManager());
        carouselList.setAdapter(this.reportAdapter);
        w50 snapHelper = this.snapHelper;
        // The snap helper is attached after the layout manager and adapter are set on the
        // carousel.
        snapHelper.a(carouselList);
        binding.list.setAdapter(this.listAdapter);
        binding.container.setOnApplyWindowInsetsListener(new WindowInsetsListener(false, true));
        binding.firstButton.setOnClickListener(new ReportClickListener(this, (byte) 0));
        binding.secondButton.setOnClickListener(new ReportClickListener(this, (byte) 1));
        binding.thirdButton.setOnClickListener(new ReportClickListener(this, (byte) 2));
    }

    @Override
    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModel.getValue();
    }

    // Wraps the host context once so dependencies resolve against this fragment.
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call; later calls keep this wrapper and the flag computed
            // here.
            componentContext = new r64(super.k(), this);
            disableGetContextFix = bd.g(super.k());
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new bc(this);
                }
            }
        }
        // A second null check inside the lock keeps concurrent first calls from each creating a
        // manager.
        return componentManager.b();
    }

    @Override
    public final h74 d() {
        return w95.z(this, super.d());
    }

    @Override
    public final Context k() {
        // Null only when there is no host context and the flag is false; otherwise the wrapper is
        // built if needed and returned.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void x(Activity activity) {
        super.x(activity);
        r64 context = this.componentContext;
        // Passes when nothing is wrapped yet or when bc.c of the wrapper gives back this same
        // activity.
        dp4.c(context == null || bc.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final void y(Context context) {
        // The Context-based attach path runs the same one-time setup as x.
        super.y(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) b()).getClass();
        }
    }
}
