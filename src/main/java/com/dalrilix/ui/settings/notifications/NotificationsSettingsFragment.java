/*
 * Runs the notification settings screen: two switches and two channel buttons are bound to
 * listeners, and ViewModel events are observed for the view's lifetime. On each resume, the
 * fragment checks whether the foreground service channel and the failed-unlock channel are
 * enabled. It writes both results into the ViewModel's UI state with a compare-and-set retry. The
 * ViewModel is created lazily, and on attach the fragment builds a wrapper Context and requests
 * Hilt injection once; getContext and the layout inflater then return that wrapper.
 */
package com.dalrilix.ui.settings.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.ViewModelLazy;
import unnamed.FragmentComponentManager;
import unnamed.GetContextFix;
import unnamed.BaseFragment;
import unnamed.Preconditions;
import unnamed.NotificationChecker;
import unnamed.NotificationsCheckedChangeListener;
import unnamed.ViewModelFactoryLambda;
import unnamed.LazyValue;
import unnamed.NotificationsClickListener;
import unnamed.ViewModelFactory;
import unnamed.NotificationsSettingsBindingInflater;
import unnamed.NotificationsOwnerLambda;
import unnamed.NotificationsStoreLambda;
import unnamed.NotificationsSettingsBinding;
import unnamed.NotificationsSettingsFragmentInjector;
import unnamed.NotificationsSettingsUiState;
import unnamed.Lazies;
import unnamed.NotificationsSettingsViewModel;
import unnamed.ClassReference;
import unnamed.LiveData;
import unnamed.ComponentManager;
import unnamed.LazyThreadSafetyMode;
import unnamed.FragmentContextWrapper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MutableStateFlow;
import unnamed.EventObserver;
import unnamed.ViewModelFactories;
import unnamed.NotificationsEventLambda;
import unnamed.Reflection;

public final class NotificationsSettingsFragment extends BaseFragment implements ComponentManager {
   /**
    * Built once by initializeComponentContext and kept, so every getContext after attach returns
    * this same object.
    */
   public FragmentContextWrapper componentContext;
   /**
    * Volatile, so a reader that sees it non-null without the lock also sees its construction
    * finished.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Stays false until the wrapper is built, which makes getContext return null before attach.
    */
   public boolean disableGetContextFix = false;
   public final Object componentManagerLock = new Object();
   /**
    * Stops the component from being requested twice when both onAttach overloads run.
    */
   public boolean injected = false;
   public final ViewModelLazy viewModelLazy;

   /**
    * Only producers are created here; the ViewModel and its store are reached later, on the first
    * getViewModel call.
    */
   public NotificationsSettingsFragment() {
      super(NotificationsSettingsBindingInflater.INSTANCE);
      NotificationsOwnerLambda ownerProducer = new NotificationsOwnerLambda(this, (byte)0);
      NotificationsOwnerLambda storeProducer = new NotificationsOwnerLambda(ownerProducer, (byte)1);
      // NONE mode caches without locking, so the owner lookup assumes single-threaded access.
      LazyValue ownerStoreProducer = Lazies.lazy(LazyThreadSafetyMode.NONE, storeProducer);
      ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(NotificationsSettingsViewModel.class);
      NotificationsStoreLambda storeProducerX = new NotificationsStoreLambda(ownerStoreProducer, (byte)0);
      NotificationsStoreLambda extrasProducer = new NotificationsStoreLambda(ownerStoreProducer, (byte)1);
      ViewModelFactoryLambda viewModelProducer = new ViewModelFactoryLambda(this, ownerStoreProducer, (byte) 15);
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducerX, viewModelProducer, extrasProducer);
   }

   @Override
   public final NotificationsSettingsViewModel getViewModel() {
      // The first call resolves the lazy; after that the same instance is returned.
      return (NotificationsSettingsViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final void onResume() {
      // Lets the superclass mark the lifecycle call as handled.
      super.onResume();
      NotificationsSettingsViewModel viewModel = this.getViewModel();
      // The checker and state flow are fetched once, but both channel checks sit inside the loop
      // condition, so each retry asks again.
      NotificationChecker checker = viewModel.notificationChecker;
      MutableStateFlow uiState = viewModel.uiState;

      Object current;
      // Retry until the state update is applied atomically
      do {
         // Each round starts from the latest stored value, so a concurrent change to fields this
         // update does not set is carried into the copy rather than lost.
         current = uiState.getValue();
      } while(!uiState.compareAndSet(current,
            NotificationsSettingsUiState.copy((NotificationsSettingsUiState)current,
                  checker.isChannelEnabled("foreground_service_channel"), null, null,
                  checker.isChannelEnabled("failed_unlock_channel"), 6)));

   }

   @Override
   public final void setupObservers() {
      LiveData events = this.getViewModel().events;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // The view lifecycle owner removes this observer when the view is destroyed, so a new view
      // does not receive duplicate events.
      NotificationsEventLambda handler = new NotificationsEventLambda(this, (byte) 1);
      events.observe(owner, new EventObserver(handler, (byte) 13));
   }

   @Override
   public final void setupViews() {
      // The cast matches the notification settings binding inflater passed to BaseFragment in the
      // constructor.
      NotificationsSettingsBinding binding = (NotificationsSettingsBinding)this.binding;
      // The two switches share a listener class, as do the two buttons, and within each pair the
      // byte tag is the only difference.
      binding.serviceNotificationSwitch.setOnCheckedChangeListener(new NotificationsCheckedChangeListener(this, (byte)0));
      binding.serviceChannelButton.setOnClickListener(new NotificationsClickListener(this, (byte) 0));
      binding.unlockChannelButton.setOnClickListener(new NotificationsClickListener(this, (byte) 1));
      binding.failedUnlockSwitch.setOnCheckedChangeListener(new NotificationsCheckedChangeListener(this, (byte)1));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated from the clone see the wrapper context instead of the host's plain one.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   /**
    * Only the first call builds the wrapper and records the fix flag; repeat calls do nothing.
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
      // The component always comes from the single manager created above.
      return componentManager.generatedComponent();
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      // Routes this fragment's ViewModel creation through ViewModelFactories, wrapping the
      // framework default.
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Not attached yet: no context unless the fix is disabled
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // After attach, every call returns the same wrapper rather than the host context.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Lets the superclass set the called-through flag.
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentContext;
      // With no wrapper yet the check passes. If the fragment is re-attached to a different
      // activity than the one its wrapper holds, it throws.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((NotificationsSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Super runs first so the host context is available when the wrapper is built.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((NotificationsSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }
}
