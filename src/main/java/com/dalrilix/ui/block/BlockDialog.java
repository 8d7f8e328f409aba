/*
 * Shows the block dialog, whose only control is a button wired to a BlockClickListener, backed by
 * a BlockViewModel made on first use. Its context getter hands out one r64 wrapper, made once, and
 * the same wrapper backs the layout inflater. Both attach paths create that wrapper and inject
 * dependencies, and the injected flag stops injection from running twice.
 */
package com.dalrilix.ui.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.BaseDialog;
import unnamed.BaseViewModel;
import unnamed.BlockBindingInflater;
import unnamed.BlockClickListener;
import unnamed.BlockDialogBinding;
import unnamed.BlockDialogInjector;
import unnamed.BlockViewModel;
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
import unnamed.pl1;
import unnamed.r42;
import unnamed.r64;
import unnamed.w95;
import unnamed.y13;

public final class BlockDialog extends BaseDialog implements pl1 {

    public volatile bc componentManager;
    public r64 componentContext;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final al viewModelLazy;

    public BlockDialog() {
        super(BlockBindingInflater.INSTANCE);
        // The owner lazy uses r42.NONE, so it is built without synchronization. All three view
        // model callbacks share it.
        g42 ownerLazy = mb2.r(r42.NONE, new e(new e(this, (byte) 4), (byte) 5));
        viewModelLazy =
                new al(
                        y13.a(BlockViewModel.class),
                        new f(ownerLazy, (byte) 4),
                        new g(this, ownerLazy, (byte) 2),
                        new f(ownerLazy, (byte) 5));
    }

    @Override
    public final LayoutInflater D(Bundle savedInstanceState) {
        var inflater = super.D(savedInstanceState);
        // The inflater is cloned into an r64 context so that views inflated here get the wrapped
        // context.
        return inflater.cloneInContext(new r64(inflater, this));
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The super call comes first, so the binding exists before the button is wired.
        super.K(view, savedInstanceState);

        ((BlockDialogBinding) binding).button.setOnClickListener(
                new BlockClickListener(this, (byte) 0));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (BlockViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Object b() {
        // Double-checked creation of the manager under its own lock. b() then always delegates to
        // that one instance.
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
        // Runs only once: the wrapper and the disableGetContextFix decision are fixed from the
        // first super.k() value seen.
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
        // Returns null while detached unless disableGetContextFix was set; otherwise it always
        // returns the same wrapper.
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
        // Fails if an earlier wrapper belongs to a different activity. It passes when no wrapper
        // exists yet.
        dp4.c(context == null || bc.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast throws if b() does not return a BlockDialogInjector, and getClass() throws if
        // it returns null.
        if (!injected) {
            injected = true;
            ((BlockDialogInjector) b()).getClass();
        }
    }

    @Override
    public final void y(Context context) {
        // Same order as x: the superclass attach first, then the wrapper, then injection at most
        // once.
        super.y(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BlockDialogInjector) b()).getClass();
        }
    }
}
