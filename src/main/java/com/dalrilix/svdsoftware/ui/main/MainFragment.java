package com.dalrilix.svdsoftware.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.android.support.DaggerFragment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.common.action.IntentAction;
import com.dalrilix.svdsoftware.database.entity.Report;
import com.dalrilix.svdsoftware.databinding.FragmentMainBinding;
import com.dalrilix.ui.HostActivity;
import com.dalrilix.svdsoftware.ui.dialogs.ListPreferenceDialog;
import com.dalrilix.svdsoftware.ui.dialogs.MessageDialog;

import javax.inject.Inject;

public class MainFragment extends DaggerFragment implements ReportListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private MainViewModel mainViewModel;

    private FragmentMainBinding binding;

    private ReportsAdapter adapter;

    /**
     * The launchers are registered when the fragment is constructed because result launchers must
     * be registered before the fragment starts. Registering one later, such as from a click
     * handler, throws.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onCameraPermissionResult);

    private final ActivityResultLauncher<Intent> intentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::refreshAfterIntentResult);

    private final ActivityResultLauncher<Intent> secondaryIntentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::refreshAfterSecondIntentResult);


    /**
     * The view model reloads whatever the result code is, so a cancelled activity also causes a
     * refresh.
     */
    private void refreshAfterIntentResult(ActivityResult result) {
        mainViewModel.refresh(getActivity());
    }

    private void refreshAfterSecondIntentResult(ActivityResult result) {
        mainViewModel.refresh(getActivity());
    }


    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        // A span count of 1 with vertical orientation (1) and no reversal gives a single-column
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 1, 1, false);
        binding.reportsList.setLayoutManager(layoutManager);
        // Up to 100 scrolled-off item views are kept ready for reuse without rebinding.
        binding.reportsList.setItemViewCacheSize(100);

        // Improve performance when the items are fixed in size. It can also reduce some overhead.
        binding.reportsList.setHasFixedSize(true);
        // With no item animator, list changes appear without change animations.
        binding.reportsList.setItemAnimator(null);

        // The adapter is kept when the view is destroyed and reused by the next view. This keeps
        // the select mode that the back handler reads.
        if (adapter == null) {
            adapter = new ReportsAdapter(this);
        }
        binding.reportsList.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped along with the view so the fragment does not hold the old view.
        // Any callback that can run afterwards must check for null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the fragment's own store, so it lives as long as the
        // fragment, not just its current view.
        mainViewModel =
                new ViewModelProvider(getViewModelStore(), viewModelFactory).get(MainViewModel.class);
        binding.setViewModel(mainViewModel);

        // The view model is started before any observer is attached in observeViewModel.
        mainViewModel.start();

        observeViewModel();
    }

    @Override
    public void onListSizeChanged(int from, int to) {
        // The view model hears about the count change before the null check, so it stays current
        // even when no view exists.
        mainViewModel.onReportsCountChanged(from, to);

        if (binding == null) {
            return;
        }

        // New reports appeared: bring the list back to the top
        if (to > from) {
            binding.reportsList.scrollToPosition(0);
        }
    }

    @Override
    public void onReportClicked(Report report) {
        ((HostActivity) requireActivity())
                .navigate(MainFragmentDirections.actionMainFragmentToViewFragment(report.getId()));

    }

    @Override
    public void onReportChecked(long reportId, boolean checked) {
        mainViewModel.setReportChecked(reportId, checked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press leaves selection mode first; otherwise it closes the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (adapter != null && adapter.isSelectMode()) {
                    adapter.exitSelectMode();
                    if (mainViewModel != null) {
                        mainViewModel.exitSelectMode();
                    }
                } else {
                    // When not in select mode, back closes the whole activity instead of popping a
                    // back stack entry.
                    requireActivity().finish();
                }
            }
        };
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void observeViewModel() {
        mainViewModel.init(0);

        // Observers use the view lifecycle, so they are removed in onDestroyView and added again
        // on the next view without doubling up.
        mainViewModel.reports.
                observe(getViewLifecycleOwner(), this::submitReports);

        mainViewModel.deleteSelectedEvent.
                observe(getViewLifecycleOwner(), this::confirmDeleteSelected);

        mainViewModel.selectModeEvent.
                observe(getViewLifecycleOwner(), this::setSelectionEnabled);

        mainViewModel.clearSelectionEvent.
                observe(getViewLifecycleOwner(), this::onSelectionCleared);

        mainViewModel.selectedCount.
                observe(getViewLifecycleOwner(), this::onSelectedCountChanged);

        mainViewModel.refreshEvent.
                observe(getViewLifecycleOwner(), this::onRefreshRequested);

        mainViewModel.cameraRationaleEvent.
                observe(getViewLifecycleOwner(), this::showCameraRationale);

        mainViewModel.firstActionEvent.
                observe(getViewLifecycleOwner(), this::showFirstActionDialog);

        mainViewModel.secondActionEvent.
                observe(getViewLifecycleOwner(), this::showSecondActionDialog);

        mainViewModel.infoMessageEvent.
                observe(getViewLifecycleOwner(), this::showInfoDialog);

        mainViewModel.navigatePrimaryEvent.
                observe(getViewLifecycleOwner(), this::navigateToPrimary);

        mainViewModel.filterDialogEvent.
                observe(getViewLifecycleOwner(), this::showFilterDialog);

        mainViewModel.navigateSecondaryEvent.
                observe(getViewLifecycleOwner(), this::navigateToSecondary);
    }

    /**
     * The flag is not read; every refresh event reloads the same way.
     */
    private void onRefreshRequested(Boolean clean) {
        mainViewModel.refresh(getActivity());
    }

    private void showCameraRationale(String permission) {
        showMessageDialog(getString(R.string.camera_rationale),
                view -> requestCameraPermission(permission, view));
    }

    private void showFirstActionDialog(IntentAction uiAction) {
        showMessageDialog(uiAction.getMessage(),
                view -> launchFirstAction(uiAction, view));
    }

    private void showSecondActionDialog(IntentAction uiAction) {
        showMessageDialog(uiAction.getMessage(),
                view -> launchSecondAction(uiAction, view));
    }

    private void showInfoDialog(String text) {
        MessageDialog.newMessageInstance(text, true)
                .show(getChildFragmentManager(), MessageDialog.class.getSimpleName());
    }

    private void navigateToPrimary(Boolean unused) {
        ((HostActivity) requireActivity())
                .navigate(MainFragmentDirections.actionMainFragmentToAdminFragment());
    }

    private void showFilterDialog(Boolean unused) {
        ListPreferenceDialog filterDialog =
                ListPreferenceDialog.newInstance(
                        getString(R.string.list_of_reports),
                        getString(R.string.pref_filter_list),
                        getString(R.string.val_filter_list_default),
                        getResources().getStringArray(R.array.pref_filter_list_labels),
                        getResources().getStringArray(R.array.pref_filter_list_values)
                );
        filterDialog.setOnValueSelectedListener(this::onFilterSelected);
        filterDialog.show(getChildFragmentManager(), ListPreferenceDialog.class.getSimpleName());
    }

    private void onFilterSelected(String filterValue) {
        mainViewModel.onFilterChanged();
    }

    private void onCameraPermissionResult(Boolean granted) {
        mainViewModel.onCameraPermissionResult(granted);
    }

    private void navigateToSecondary(Boolean unused) {
        ((HostActivity) requireActivity())
                .navigate(MainFragmentDirections.actionMainFragmentToSecondaryFragment());
    }

    private void onSelectedCountChanged(Integer added) {
        // The adapter only learns whether anything is selected. A count of 3 gives true and 0
        // gives false.
        adapter.setHasSelection(added > 0);
    }

    private void onSelectionCleared(Boolean cleared) {
        adapter.clearSelection();
    }

    private void setSelectionEnabled(Boolean isSelectReports) {
        mainViewModel.setSelectMode(isSelectReports);
    }

    private void confirmDeleteSelected(Boolean unused) {
        // Deletion only runs from the dialog's positive button.
        showMessageDialog(getString(R.string.delete_selected_reports), this::onDeleteClicked);
    }

    /**
     * Process the result of the dialog with the question is related to deleting one or more reports.
     * @param unused unused.
     */
    private void onDeleteClicked(View unused) {
        mainViewModel.deleteSelected();
    }

    private void submitReports(androidx.paging.PagedList<Report> reports) {
        adapter.submitList(reports);
    }

    private void requestCameraPermission(String permission, View flag) {
        cameraPermissionLauncher.launch(permission);
    }

    private void launchFirstAction(IntentAction
            uiAction, View unused) {
        try {
            // launch throws ActivityNotFoundException when no app handles the intent. The view
            // model then gets the message and the intent action to report.
            intentLauncher.launch(uiAction.getIntent());
        } catch (ActivityNotFoundException e) {
            mainViewModel.onActivityNotFound(getString(R.string.activity_not_found_message), uiAction.getIntent().getAction());
        }
    }

    private void launchSecondAction(IntentAction
            uiAction, View unused) {
        try {
            secondaryIntentLauncher.launch(uiAction.getIntent());
        } catch (ActivityNotFoundException e) {
            mainViewModel.onActivityNotFound(getString(R.string.activity_not_found_message), uiAction.getIntent().getAction());
        }
    }

    private void showMessageDialog(String text, View.OnClickListener listener) {
        MessageDialog dialog
                = MessageDialog.newInstance(text);
        // The click listener is set on the dialog's field, not passed through newInstance.
        dialog.positiveClickListener = listener;
        dialog.show(getChildFragmentManager(), MessageDialog.class.getSimpleName());
    }

    private void onNavigateUpClicked(View unused) {
        // The up arrow goes through the back dispatcher, so it leaves select mode the same way the
        // back key does.
        getActivity().onBackPressed();
    }
}
