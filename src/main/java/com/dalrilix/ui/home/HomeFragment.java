/*
 * Shows the home list with a toolbar menu, an action button and an app bar, and tracks which list
 * items are selected. The adapter and the view model are both created lazily, once. An adapter
 * observer is registered only while the fragment is resumed. setupViews builds a selection tracker
 * by hand. It routes the list's touch events to finger, pointer and drag handlers keyed by tool
 * type, and joins every stateful piece into one reset helper. At the end the tracker is shared
 * with the adapter. Attach logic builds a context wrapper and checks the generated component once.
 */
package com.dalrilix.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalrilix.svdsoftware.R;

import java.util.ArrayList;

import unnamed.AdapterBase;
import unnamed.AdapterChangeObserver;
import unnamed.AdapterKeyProvider;
import unnamed.AdapterProvider;
import unnamed.AppBarOffsetListener;
import unnamed.BaseFragment;
import unnamed.BoundRunnable;
import unnamed.ClassReferences;
import unnamed.FragmentComponentManager;
import unnamed.DragStartHandler;
import unnamed.EdgeScroller;
import unnamed.FactoryProducer;
import unnamed.FingerInputHandler;
import unnamed.GeneratedComponentHolder;
import unnamed.GestureCallback;
import unnamed.GestureSelector;
import unnamed.GestureViewDelegate;
import unnamed.HiltContextWrapper;
import unnamed.HiltUtils;
import unnamed.HomeAdapter;
import unnamed.HomeClickListener;
import unnamed.HomeFragmentBinding;
import unnamed.HomeFragmentEntryPoint;
import unnamed.HomeFragmentLayout;
import unnamed.HomeViewModel;
import unnamed.ItemFocusHandler;
import unnamed.ItemSelectionTracker;
import unnamed.KotlinClassRef;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ListenerAdapter;
import unnamed.LiveDataObserver;
import unnamed.MenuItemClickListener;
import unnamed.ObservableData;
import unnamed.ObserverWrapper;
import unnamed.OwnerProducer;
import unnamed.PointerInputHandler;
import unnamed.RecyclerDetailsLookup;
import unnamed.ResetHelper;
import unnamed.Resettable;
import unnamed.ScrollTarget;
import unnamed.SelectPredicate;
import unnamed.SelectionCallback;
import unnamed.SelectionChangeListener;
import unnamed.SelectionTrackerBuilder;
import unnamed.StateChecks;
import unnamed.StoreProducer;
import unnamed.ToolTypeGestureListener;
import unnamed.ToolTypeKey;
import unnamed.ToolTypeRegistry;
import unnamed.TouchEventRouter;
import unnamed.TouchInterceptor;
import unnamed.TouchListenerBase;
import unnamed.TrackerAdapterBridge;
import unnamed.TrackerMonitor;
import unnamed.ViewCallback;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryHelper;

public final class HomeFragment extends BaseFragment implements MenuItemClickListener, GeneratedComponentHolder {
    public HiltContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned near the end of setupViews and handed to the adapter. It stays null until
     * setupViews runs.
     */
    public ItemSelectionTracker selectionTracker;
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Computed on the first getAdapter call and reused after that, so setupViews, onResume and
     * onPause all act on one adapter.
     */
    public final LazyValue adapterLazy;
    /**
     * Registered in onResume and removed in onPause, so it hears adapter changes only while the
     * fragment is resumed.
     */
    public final AdapterChangeObserver adapterDataObserver;
    public final ViewModelDelegate viewModelLazy;

    public HomeFragment() {
        super(HomeFragmentLayout.INSTANCE);
        // Both lazy values share LazyMode.NONE. The view-model store owner is computed once and
        // read by the store, extras and factory producers.
        AdapterProvider adapterProvider = new AdapterProvider(this, (byte) 18);
        LazyMode mode = LazyMode.NONE;
        adapterLazy = LazyFactory.create(mode, adapterProvider);
        adapterDataObserver = new AdapterChangeObserver(this, (byte) 1);
        OwnerProducer ownerProducer = new OwnerProducer(this, (byte) 22);
        LazyValue storeOwner = LazyFactory.create(mode, new OwnerProducer(ownerProducer, (byte) 23));
        KotlinClassRef viewModelClass = ClassReferences.classOf(HomeViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 22);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 23);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 11);
        viewModelLazy = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * All four IDs must be in menu. findItem returns null for a missing ID, and the setVisible
     * call on it would throw NullPointerException.
     */
    public static void setMenuItemsVisible(Menu menu, boolean settingsVisible, boolean filterVisible,
                                           boolean deleteVisible, boolean selectAllVisible) {
        menu.findItem(R.id.home_settings_menu_item).setVisible(settingsVisible);
        menu.findItem(R.id.home_filter_menu_item).setVisible(filterVisible);
        menu.findItem(R.id.home_delete_menu_item).setVisible(deleteVisible);
        menu.findItem(R.id.home_select_all_menu_item).setVisible(selectAllVisible);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper bound to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdapterBase adapterBase = getAdapter();
        // Pairs with onResume. Once removed here, adapterDataObserver misses changes made while
        // the fragment is paused.
        adapterBase.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdapterBase adapterBase = getAdapter();
        adapterBase.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public final void observeViewModel() {
        // Scoped to the view lifecycle owner, so the observer is removed with the view.
        ObservableData uiState = getViewModel().uiState;
        LifecycleOwner owner = getViewLifecycleOwner();
        ObserverWrapper observer = new ObserverWrapper(this, (byte) 21);
        uiState.observe(owner, new LiveDataObserver(observer, (byte) 9));
    }

    @Override
    public final boolean onBackPressed() {
        // Always returns false, whatever the selection or list state.
        return false;
    }

    @Override
    public final void setupViews() {
        HomeFragmentBinding binding = (HomeFragmentBinding) this.binding;
        Toolbar toolbar = binding.toolbar;
        toolbar.setNavigationOnClickListener(new HomeClickListener(this, (byte) 0));
        toolbar.setOnMenuItemClickListener(this);
        RecyclerView recyclerView = binding.recyclerView;
        // Fixed size treats adapter content changes as not changing the list's own size. A null
        // item animator turns off item change animations.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(getAdapter());

        // Builds the item selection tracker for the list
        HomeAdapter adapterInstance = getAdapter();
        // keyProvider.adapter is set to the same adapter the list shows before the builder takes
        // the key provider. Keys and positions therefore come from one adapter.
        AdapterKeyProvider keyProvider = new AdapterKeyProvider();
        keyProvider.adapter = adapterInstance;
        RecyclerDetailsLookup detailsLookup = new RecyclerDetailsLookup(recyclerView);
        SelectionCallback storageStrategy = new SelectionCallback((byte) 5);
        SelectionTrackerBuilder builder = new SelectionTrackerBuilder(recyclerView, keyProvider, detailsLookup, storageStrategy);
        // The predicate is stored on the builder and read back from there, so the tracker, the
        // gesture selector and the finger handler share the same instance.
        SelectPredicate predicate = builder.selectionPredicate = new SelectPredicate((byte) 29);
        SelectionCallback storage = builder.storageStrategy;
        AdapterKeyProvider builderKeyProvider = builder.keyProvider;
        ItemSelectionTracker tracker = new ItemSelectionTracker(builderKeyProvider, predicate, storage);
        RecyclerView builderRecyclerView = builder.recyclerView;
        ViewCallback viewCallback = new ViewCallback(builderRecyclerView, (byte) 3);
        AdapterBase builderAdapter = builder.adapter;
        new TrackerAdapterBridge(tracker, builderKeyProvider, builderAdapter, viewCallback);
        // Registered with the adapter so the tracker hears data changes. This is separate from
        // adapterDataObserver, which only onPause and onResume handle.
        AdapterChangeObserver trackerObserver = tracker.dataObserver;
        builderAdapter.registerAdapterDataObserver(trackerObserver);
        ScrollTarget scrollTarget = new ScrollTarget(builderRecyclerView);
        // The edge scroller moves the list through scrollTarget, using a runnable bound to itself.
        EdgeScroller edgeScroller = new EdgeScroller();
        edgeScroller.scrollTarget = scrollTarget;
        edgeScroller.scrollRunnable = new BoundRunnable(edgeScroller, (byte) 21);
        ToolTypeGestureListener gestureListener = new ToolTypeGestureListener();
        Context builderContext = builder.context;
        // The detector sends gestures to gestureListener, whose registry is filled below with
        // per-tool-type handlers.
        GestureDetector detector = new GestureDetector(builderContext, gestureListener);
        SelectPredicate builderPredicate = builder.selectionPredicate;
        GestureViewDelegate viewDelegate = new GestureViewDelegate(builderRecyclerView);
        TrackerMonitor monitor = builder.monitor;
        GestureSelector gestureSelector = new GestureSelector(tracker, builderPredicate, viewDelegate, edgeScroller, monitor);
        // eventRouter and interceptRouter start empty and get keyed targets below. gestureRouter
        // wraps the detector, and interceptRouter sends TOOL_TYPE_UNKNOWN to interceptorRouter.
        TouchEventRouter eventRouter = new TouchEventRouter();
        TouchEventRouter gestureRouter = new TouchEventRouter(detector, (byte) 2);
        TouchEventRouter interceptRouter = new TouchEventRouter();
        TouchInterceptor interceptor = new TouchInterceptor();
        TouchEventRouter interceptorRouter = new TouchEventRouter(interceptor, (byte) 0);
        interceptRouter.register(new ToolTypeKey(MotionEvent.TOOL_TYPE_UNKNOWN), interceptorRouter);
        // Order matters. RecyclerView offers each touch event to its item touch listeners in list
        // order, so eventRouter sees events before gestureRouter and interceptRouter.
        builderRecyclerView.addOnItemTouchListener(eventRouter);
        builderRecyclerView.addOnItemTouchListener(gestureRouter);
        builderRecyclerView.addOnItemTouchListener(interceptRouter);
        // The helper's selection observer joins the tracker, and its touch listener is routed for
        // TOOL_TYPE_UNKNOWN. Every piece given to addResetHandler is then reset by this helper.
        ResetHelper resetHelper = new ResetHelper((byte) 19);
        SelectionChangeListener resetObserver = (SelectionChangeListener) resetHelper.selectionObserver;
        tracker.observers.add(resetObserver);
        eventRouter.register(new ToolTypeKey(MotionEvent.TOOL_TYPE_UNKNOWN), (TouchListenerBase) resetHelper.touchListener);
        resetHelper.addResetHandler(tracker);
        resetHelper.addResetHandler((Resettable) builder.monitor.resetTarget);
        resetHelper.addResetHandler(gestureSelector);
        resetHelper.addResetHandler(gestureRouter);
        resetHelper.addResetHandler(eventRouter);
        resetHelper.addResetHandler(interceptRouter);
        resetHelper.addResetHandler(interceptor);
        resetHelper.addResetHandler(interceptorRouter);
        GestureCallback dragListener = builder.dragInitiatedListener;
        // Missing drag, activation and context-click listeners are replaced with defaults before
        // any handler reads them, so the handlers below never get null for these three.
        builder.dragInitiatedListener = dragListener == null ? new GestureCallback((byte) 0) : dragListener;
        SelectionCallback activatedListener = builder.itemActivatedListener;
        builder.itemActivatedListener = activatedListener == null ? new SelectionCallback((byte) 0) : activatedListener;
        GestureCallback contextClickListener = builder.contextClickListener;
        builder.contextClickListener = contextClickListener == null ? new GestureCallback((byte) 1) : contextClickListener;
        SelectPredicate touchPredicate = builder.selectionPredicate;
        ListenerAdapter gestureStarter = new ListenerAdapter(gestureSelector, (byte) 5);
        GestureCallback touchDragListener = builder.dragInitiatedListener;
        SelectionCallback touchActivatedListener = builder.itemActivatedListener;
        BoundRunnable builderRunnable = new BoundRunnable(builder, (byte) 16);
        ListenerAdapter interceptStarter = new ListenerAdapter(interceptor, (byte) 6);
        AdapterKeyProvider touchKeyProvider = builder.keyProvider;
        RecyclerDetailsLookup touchDetailsLookup = builder.detailsLookup;
        ItemFocusHandler focusHandler = builder.focusHandler;
        // One finger handler serves every gesture tool type. It starts gesture selection through
        // gestureStarter and interception through interceptStarter.
        FingerInputHandler fingerHandler = new FingerInputHandler(tracker, touchKeyProvider, touchDetailsLookup,
                touchPredicate, gestureStarter, touchDragListener, touchActivatedListener, focusHandler,
                builderRunnable, interceptStarter);
        int[] gestureToolTypes = builder.gestureToolTypes;
        int length = gestureToolTypes.length;
        int index = 0;
        ToolTypeRegistry registry;
        // registry is read before the bounds test, so it holds gestureListener.registry even when
        // gestureToolTypes is empty. For example, with two gesture types the loop maps both to
        // fingerHandler, routes both to gestureSelector, and exits when index reaches 2.
        while (true) {
            registry = gestureListener.registry;
            if (index >= length) {
                break;
            }
            int toolType = gestureToolTypes[index];
            ToolTypeKey key = new ToolTypeKey(toolType);
            registry.handlers.put(key, fingerHandler);
            eventRouter.register(key, gestureSelector);
            index++;
        }
        GestureCallback pointerContextClickListener = builder.contextClickListener;
        SelectionCallback pointerActivatedListener = builder.itemActivatedListener;
        ItemFocusHandler pointerFocusHandler = builder.focusHandler;
        AdapterKeyProvider pointerKeyProvider = builder.keyProvider;
        RecyclerDetailsLookup pointerDetailsLookup = builder.detailsLookup;
        PointerInputHandler pointerHandler = new PointerInputHandler(tracker, pointerKeyProvider, pointerDetailsLookup,
                pointerContextClickListener, pointerActivatedListener, pointerFocusHandler);
        // Pointer tool types map to pointerHandler in the same registry. A type listed in both
        // arrays ends with pointerHandler, because put replaces the earlier entry.
        for (int toolType : builder.pointerToolTypes) {
            ToolTypeKey key = new ToolTypeKey(toolType);
            registry.handlers.put(key, pointerHandler);
        }
        // This two-part key maps to pointerHandler in the registry and to dragHandler in
        // eventRouter.
        ToolTypeKey mouseSourceKey = new ToolTypeKey(MotionEvent.TOOL_TYPE_FINGER, InputDevice.SOURCE_MOUSE);
        registry.handlers.put(mouseSourceKey, pointerHandler);
        RecyclerDetailsLookup dragDetailsLookup = builder.detailsLookup;
        GestureCallback dragStartListener = builder.dragInitiatedListener;
        DragStartHandler dragHandler = new DragStartHandler(dragDetailsLookup, dragStartListener, null);
        // Drag starts are routed for the mouse tool type and for the two-part key, through the
        // listener defaulted above.
        eventRouter.register(new ToolTypeKey(MotionEvent.TOOL_TYPE_MOUSE), dragHandler);
        eventRouter.register(mouseSourceKey, dragHandler);
        // Stored before the adapter hand-off below reads it back.
        this.selectionTracker = tracker;

        binding.actionButton.setOnClickListener(new HomeClickListener(this, (byte) 1));
        AppBarLayout appBarLayout = binding.appBarLayout;
        // Creates the app bar's listener list if it is absent. The offset listener is then added
        // only when no equal listener is already in the list.
        AppBarOffsetListener offsetListener = new AppBarOffsetListener(binding);
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        HomeAdapter homeAdapter = getAdapter();
        ItemSelectionTracker currentTracker = this.selectionTracker;
        // The adapter always receives the current tracker, even a null one. The fragment's change
        // listener is added only when the tracker is non-null.
        homeAdapter.selectionTracker = currentTracker;
        if (currentTracker != null) {
            SelectionChangeListener changeListener = new SelectionChangeListener(this, (byte) 0);
            currentTracker.observers.add(changeListener);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Settings and the filter open their screens; delete and select all act on the selection.
        int id = item.getItemId();
        HomeViewModel viewModel = getViewModel();
        if (id == R.id.home_settings_menu_item) {
            viewModel.navigate(new ActionOnlyNavDirections(R.id.to_main_settings_fragment));
        } else if (id == R.id.home_filter_menu_item) {
            viewModel.navigate(new ActionOnlyNavDirections(R.id.to_filter_dialog));
        } else if (id == R.id.home_delete_menu_item) {
            viewModel.deleteSelected();
        } else if (id == R.id.home_select_all_menu_item) {
            viewModel.selectAll();
        } else {
            return false;
        }
        return true;
    }

    public final HomeAdapter getAdapter() {
        // Created on first call by the provider set up in the constructor; later calls return that
        // same adapter.
        return (HomeAdapter) adapterLazy.getValue();
    }

    @Override
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one manager is ever built and it is
        // fully visible to other threads.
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null. Otherwise it returns the
        // wrapper, building it on first need.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Leaves all handling of the change to the view model.
        getViewModel().handleConfigurationChange();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, or checkState
        // throws with the message below.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The first attach alone runs the cast, which throws ClassCastException if the component
        // is not this fragment's entry point.
        if (!injected) {
            injected = true;
            // The generated component must be this fragment's entry point
            ((HomeFragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the superclass body first, then builds the wrapper and checks the component once.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HomeFragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
