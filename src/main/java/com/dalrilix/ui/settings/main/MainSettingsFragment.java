/*
 * Runs the main settings hub: nine items and a gesture touch area each get a listener that calls
 * back into this fragment, and ViewModel events are observed for the view's lifetime. On every
 * resume, the ViewModel's UI state is rebuilt from the service state, the permission check,
 * whether the foreground service channel is enabled and the collected warnings. The update uses a
 * compare-and-set loop, so a concurrent writer cannot be overwritten. The ViewModel is created
 * lazily, and on attach the fragment sets up a wrapper Context and Hilt injection once; getContext
 * and the inflater share that wrapper.
 */
package com.dalrilix.ui.settings.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.ViewModelLazy;
import unnamed.FragmentComponentManager;
import unnamed.GetContextFix;
import unnamed.ServiceState;
import unnamed.GestureCallbackLambda;
import unnamed.GestureTouchListener;
import unnamed.BaseFragment;
import unnamed.Preconditions;
import unnamed.ViewModelOwnerLambda;
import unnamed.ViewModelStoreLambda;
import unnamed.ViewModelFactoryLambda;
import unnamed.LazyValue;
import unnamed.MainSettingsClickListener;
import unnamed.ViewModelFactory;
import unnamed.MainSettingsBindingInflater;
import unnamed.MainSettingsFragmentInjector;
import unnamed.MainSettingsBinding;
import unnamed.MainSettingsUiState;
import unnamed.MainSettingsViewModel;
import unnamed.Lazies;
import unnamed.ClassReference;
import unnamed.LiveData;
import unnamed.ServiceStateUtils;
import unnamed.ComponentManager;
import unnamed.LazyThreadSafetyMode;
import unnamed.FragmentContextWrapper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MutableStateFlow;
import unnamed.FragmentEventLambda;
import unnamed.EventObserver;
import unnamed.ViewModelFactories;
import unnamed.Reflection;

public final class MainSettingsFragment extends BaseFragment implements ComponentManager {
   /**
    * Created on the first initializeComponentContext call and reused for the fragment's lifetime,
    * including by the onAttach activity check.
    */
   public FragmentContextWrapper componentContext;
   /**
    * Volatile, so the unlocked null check in generatedComponent never sees a half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * False until the wrapper exists, so an unattached fragment gets null from getContext.
    */
   public boolean disableGetContextFix = false;
   public final Object componentManagerLock = new Object();
   /**
    * Guards the component request, because both onAttach overloads can run for the same attach.
    */
   public boolean injected = false;
   public final ViewModelLazy viewModelLazy;

   /**
    * Nothing is resolved here: the producers only run when getViewModel is first called, well
    * after construction.
    */
   public MainSettingsFragment() {
      super(MainSettingsBindingInflater.INSTANCE);
      ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(this, (byte) 28);
      ViewModelOwnerLambda storeProducer = new ViewModelOwnerLambda(ownerProducer, (byte) 29);
      // The lazy is unsynchronized, which relies on the owner being looked up from one thread.
      LazyValue ownerStoreProducer = Lazies.lazy(LazyThreadSafetyMode.NONE, storeProducer);
      ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(MainSettingsViewModel.class);
      ViewModelStoreLambda storeProducerX = new ViewModelStoreLambda(ownerStoreProducer, (byte) 28);
      ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(ownerStoreProducer, (byte) 29);
      ViewModelFactoryLambda viewModelProducer = new ViewModelFactoryLambda(this, ownerStoreProducer, (byte) 14);
      this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducerX, viewModelProducer, extrasProducer);
   }

   @Override
   public final MainSettingsViewModel getViewModel() {
      // Resolves the lazy on the first call, so the first caller decides when the store is first
      // touched.
      return (MainSettingsViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final void onResume() {
      // Lets the superclass mark the lifecycle call as handled.
      super.onResume();
      MainSettingsViewModel viewModel = this.getViewModel();
      // Read once before the loop, so every retry uses the same service snapshot; the ordinal bit
      // test and both ServiceStateUtils calls all come from it.
      ServiceState service = viewModel.serviceStateProvider.getState();
      MutableStateFlow uiState = viewModel.uiState;
      Object current;
      MainSettingsUiState state;
      boolean permitted;
      // Retry until the state update is applied atomically
      do {
         // Re-reading the current value on each round means the copy starts from whatever another
         // writer last stored, so fields this update does not set keep their newest values.
         current = uiState.getValue();
         state = (MainSettingsUiState)current;
         // Re-queried on each attempt because a failed compareAndSet repeats the whole body. The
         // channel check and collectWarnings inside the condition are evaluated again on each try
         // as well.
         permitted = viewModel.permissionChecker.hasPermissions();
      } while(!uiState.compareAndSet(current,
            MainSettingsUiState.copy(state, permitted, (service.ordinal() & 4) != 0, ServiceStateUtils.isRunning(service),
                  ServiceStateUtils.isStarting(service),
                  viewModel.notificationChecker.isChannelEnabled("foreground_service_channel"),
                  viewModel.collectWarnings(), null, 192)));

   }

   @Override
   public final void setupObservers() {
      LiveData events = this.getViewModel().events;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // The view lifecycle owner drops this observer when the view is destroyed, so a rebuilt view
      // does not receive doubled events.
      FragmentEventLambda handler = new FragmentEventLambda(this, (byte) 27);
      events.observe(owner, new EventObserver(handler, (byte) 12));
   }

   @Override
   public final void setupViews() {
      MainSettingsBinding binding = (MainSettingsBinding)this.binding;
      // Raw touches on this area go to GestureTouchListener, which reports recognized gestures
      // back to this fragment through the lambda.
      binding.touchArea.setOnTouchListener(new GestureTouchListener(new GestureCallbackLambda(this, (byte) 21)));
      // All nine items share one listener class, and the byte tag alone tells them apart.
      binding.serviceItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 0));
      binding.photosItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 1));
      binding.notificationsItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 2));
      binding.permissionsItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 3));
      binding.cloudItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 4));
      binding.lockItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 5));
      binding.themeItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 6));
      binding.supportItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 7));
      binding.aboutItem.setOnClickListener(new MainSettingsClickListener(this, (byte) 8));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated from the clone get the wrapper context instead of the host's own.
      return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
   }

   /**
    * Idempotent: only the first call builds the wrapper and reads the fix flag, and later calls
    * return at once.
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
      // Every request for the component goes through the single manager created above.
      return componentManager.generatedComponent();
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      // Wraps the framework default factory so this fragment's ViewModels go through
      // ViewModelFactories.
      return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Not attached yet: no context unless the fix is disabled
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      // When attached, every call returns the same wrapper, never the raw host context.
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Lets the superclass set the called-through flag..
      super.onAttach(activity);
      FragmentContextWrapper context = this.componentContext;
      // The check passes on a first attach because the wrapper is still null. If the fragment was
      // retained and the new activity differs from the one the wrapper holds, it throws.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((MainSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Super runs first so the host context exists when the wrapper is built from it.
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((MainSettingsFragmentInjector) generatedComponent()).getClass();
      }
   }
}
