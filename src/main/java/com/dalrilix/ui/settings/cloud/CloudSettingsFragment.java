/*
 * Runs the cloud upload settings screen: three switches and an account button are bound to
 * listeners that call back into this fragment, and one-shot events from the ViewModel are observed
 * for as long as the view exists. The ViewModel is not created until getViewModel is first called.
 * On attach, the fragment builds a wrapper Context once and requests its Hilt component once;
 * getContext and the layout inflater then hand out that same wrapper. Because of this, attachment
 * must come before any context use.
 */
package com.dalrilix.ui.settings.cloud;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.ViewModelLazy;
import unnamed.FragmentComponentManager;
import unnamed.GetContextFix;
import unnamed.CloudCheckedChangeListener;
import unnamed.CloudSettingsBindingInflater;
import unnamed.BaseFragment;
import unnamed.Preconditions;
import unnamed.ViewModelOwnerLambda;
import unnamed.CloudSettingsFragmentInjector;
import unnamed.ViewModelStoreLambda;
import unnamed.ViewModelFactoryLambda;
import unnamed.LazyValue;
import unnamed.ViewModelFactory;
import unnamed.CloudSettingsViewModel;
import unnamed.CloudSettingsBinding;
import unnamed.Lazies;
import unnamed.ClassReference;
import unnamed.LiveData;
import unnamed.FragmentClickListener;
import unnamed.ComponentManager;
import unnamed.LazyThreadSafetyMode;
import unnamed.FragmentContextWrapper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FragmentEventLambda;
import unnamed.EventObserver;
import unnamed.ViewModelFactories;
import unnamed.Reflection;

public final class CloudSettingsFragment extends BaseFragment implements ComponentManager {
   /**
    * Built on the first initializeComponentContext call and kept from then on. Later getContext
    * calls and the onAttach activity check all reuse this one wrapper.
    */
   public FragmentContextWrapper componentContext;
   /**
    * Volatile, so a thread that reads a non-null value outside the lock also sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Stays false until the wrapper is built, so before attach getContext takes its null branch.
    */
   public boolean disableGetContextFix = false;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the component is requested, so whichever onAttach overload runs first does the
    * request and any later call skips it.
    */
   public boolean injected = false;
   public final ViewModelLazy viewModelLazy;

   /**
    * Only builds lazy producers; no store, owner or ViewModel is touched here, since the fragment
    * is not attached while it is being constructed.
    */
   public CloudSettingsFragment() {
      super(CloudSettingsBindingInflater.INSTANCE);
      ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(this, (byte) 6);
      ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(ownerProducer, (byte) 7);
      // NONE mode caches the owner without any locking, so this lazy assumes it is read from a
      // single thread.
      LazyValue ownerStoreProducer = Lazies.lazy(LazyThreadSafetyMode.NONE, storeProducer);
      ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(CloudSettingsViewModel.class);
      ViewModelStoreLambda storeProducerX = new ViewModelStoreLambda(ownerStoreProducer, (byte) 6);
      ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(ownerStoreProducer, (byte) 7);
      ViewModelFactoryLambda viewModelProducer = new ViewModelFactoryLambda(this, ownerStoreProducer, (byte) 3);
      // Class, store, factory and extras producers are all held unevaluated and resolved together
      // on the first getValue.
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducerX, viewModelProducer, extrasProducer);
   }

   @Override
   public final CloudSettingsViewModel getViewModel() {
      // The first call resolves the lazy and fetches or creates the instance from the store; later
      // calls return the cached one.
      return (CloudSettingsViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final void setupObservers() {
      // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
      // recreated view never receives doubled callbacks.
      LiveData events = this.getViewModel().events;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      FragmentEventLambda handler = new FragmentEventLambda(this, (byte) 4);
      events.observe(owner, new EventObserver(handler, (byte) 2));
   }

   @Override
   public final void setupViews() {
      // The cast holds because the constructor passed the cloud settings binding inflater to
      // BaseFragment.
      CloudSettingsBinding binding = (CloudSettingsBinding)this.binding;
      // The three switches share one listener class, and the byte tag is the only thing that tells
      // them apart.
      binding.uploadSwitch.setOnCheckedChangeListener(new CloudCheckedChangeListener(this, (byte) 0));
      binding.accountButton.setOnClickListener(new FragmentClickListener(this, (byte) 2));
      binding.wifiOnlySwitch.setOnCheckedChangeListener(new CloudCheckedChangeListener(this, (byte) 1));
      binding.deleteAfterUploadSwitch.setOnCheckedChangeListener(new CloudCheckedChangeListener(this, (byte) 2));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone see the wrapper context instead of the host's plain one.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   /**
    * Only the first call does any work: it builds the wrapper and reads the fix flag from the
    * current host context.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new FragmentContextWrapper(context, this);
         disableGetContextFix = GetContextFix.isDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component manager
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // All access to the component goes through the manager, which is created at most once per
      // fragment.
      return componentManager.generatedComponent();
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      // Wraps the framework default factory, so ViewModels for this fragment are built through
      // ViewModelFactories.
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Not attached yet: no context unless the fix is disabled
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // Once attached, every call returns the same wrapper rather than the raw host context.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Lets the superclass set the Fragment called-through flag.
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentContext;
      // On a first attach the wrapper is null and the check passes. A retained fragment
      // re-attached to a different activity would still hold a wrapper for the old one, so the
      // check throws.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((CloudSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Super runs first so that super.getContext() is non-null when the wrapper is built.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((CloudSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }
}
