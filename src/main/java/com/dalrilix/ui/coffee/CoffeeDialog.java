/*
 * Shows a dialog that lists products in a recycler view through a ProductAdapter, fed by observing
 * the products held in a CoffeeViewModel made on first use. Dependencies come through a component
 * manager made once under a lock. Both attach paths create one r64 context wrapper, which also
 * backs the layout inflater, and then inject at most once. The dialog built by W gets a show
 * listener before it is returned.
 */
package com.dalrilix.ui.coffee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialog;
import unnamed.BaseViewModel;
import unnamed.CoffeeBindingInflater;
import unnamed.CoffeeDialogBinding;
import unnamed.CoffeeDialogInjector;
import unnamed.CoffeeViewModel;
import unnamed.DialogShowListener;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.ProductAdapter;
import unnamed.al;
import unnamed.bc;
import unnamed.bd;
import unnamed.dp4;
import unnamed.e;
import unnamed.f;
import unnamed.g;
import unnamed.g42;
import unnamed.h74;
import unnamed.mb2;
import unnamed.oi2;
import unnamed.pl1;
import unnamed.r42;
import unnamed.r64;
import unnamed.w95;
import unnamed.y13;

public final class CoffeeDialog extends BaseDialog implements pl1 {

    public volatile bc componentManager;
    public r64 componentContext;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * A single adapter instance is made with the dialog, so it is the same object each time the
     * view is rebuilt.
     */
    public final ProductAdapter adapter = new ProductAdapter(this);

    public final al viewModelLazy;

    public CoffeeDialog() {
        super(CoffeeBindingInflater.INSTANCE);
        // Built with r42.NONE, so it has no locking. Its value is shared by the three callbacks
        // below.
        g42 ownerLazy = mb2.r(r42.NONE, new e(new e(this, (byte) 8), (byte) 9));
        viewModelLazy =
                new al(
                        y13.a(CoffeeViewModel.class),
                        new f(ownerLazy, (byte) 8),
                        new g(this, ownerLazy, (byte) 4),
                        new f(ownerLazy, (byte) 9));
    }

    @Override
    public final LayoutInflater D(Bundle savedInstanceState) {
        var inflater = super.D(savedInstanceState);
        // Inflated views get the r64 wrapper context rather than the plain inflater context.
        return inflater.cloneInContext(new r64(inflater, this));
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The binding is read only after super.K, so the recycler view is ready.
        super.K(view, savedInstanceState);

        ((CoffeeDialogBinding) binding).recyclerView.setAdapter(adapter);

        oi2 products = ((CoffeeViewModel) viewModelLazy.getValue()).products;
        // The observer's lifetime is tied to the owner from p(), so the list updates only while
        // that owner's lifecycle allows it.
        products.e(p(), new ObserverAdapter(new ObserverCallback(this, (byte) 5), (byte) 3));
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Shares the lazy value used in K, so both get the same view model instance.
        return (CoffeeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Dialog W(Bundle savedInstanceState) {
        var dialog = super.W(savedInstanceState);
        // The show listener is attached before the dialog is returned, so it is in place the first
        // time the dialog shows.
        dialog.setOnShowListener(new DialogShowListener((byte) 0));
        return dialog;
    }

    @Override
    public final Object b() {
        // Double-checked creation under componentManagerLock. The volatile field lets later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new bc(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void initializeComponentContext() {
        // Runs once. disableGetContextFix is decided from the first super.k() value and is never
        // recomputed.
        if (componentContext == null) {
            componentContext = new r64(super.k(), this);
            disableGetContextFix = bd.g(super.k());
        }
    }

    @Override
    public final h74 d() {
        return w95.z(this, super.d());
    }

    @Override
    public final Context k() {
        // Gives null only while detached and without the fix flag; in every other case it returns
        // the one wrapper.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void x(Activity activity) {
        // lets the superclass mark the call as made
        super.x(activity);
        r64 context = componentContext;
        // When a wrapper already exists, the activity it was made for must match the new one, or
        // the check fails with the message shown.
        dp4.c(context == null || bc.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag makes injection happen once, whichever attach path runs first. The cast throws
        // if b() gives another type.
        if (!injected) {
            injected = true;
            ((CoffeeDialogInjector) b()).getClass();
        }
    }

    @Override
    public final void y(Context context) {
        // Calls the superclass attach first, then creates the wrapper, then injects only if x has
        // not already done so.
        super.y(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CoffeeDialogInjector) b()).getClass();
        }
    }
}
