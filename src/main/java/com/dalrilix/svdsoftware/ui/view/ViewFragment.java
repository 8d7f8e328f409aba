package com.dalrilix.svdsoftware.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerFragment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.common.IntentHelper;
import com.dalrilix.svdsoftware.databinding.FragmentViewBinding;
import com.dalrilix.ui.HostActivity;
import com.dalrilix.svdsoftware.ui.dialogs.MessageDialog;

import java.io.File;

import javax.inject.Inject;

public class ViewFragment extends DaggerFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ReportViewModel viewModel;

    private FragmentViewBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentViewBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        ReportPartsAdapter reportPartsAdapter
                = new ReportPartsAdapter();
        binding.reportPartsList.setAdapter(reportPartsAdapter);

        LogMessagesAdapter logMessagesAdapter
                = new LogMessagesAdapter();

        // Improve performance when the items are fixed in size. It can also reduce some overhead.
        binding.logMessagesList.setHasFixedSize(true);
        binding.logMessagesList.setAdapter(logMessagesAdapter);


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view so no destroyed view is referenced.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments reportId stays null. The view model is still bound, but no report is
        // loaded and nothing is observed.
        Long reportId = null;
        if (getArguments() != null) {
            reportId = ViewFragmentArgs.fromBundle(getArguments()).getReportId();
        }

        viewModel =
                new ViewModelProvider(getViewModelStore(), viewModelFactory).get(ReportViewModel.class);
        binding.setViewModel(viewModel);

        // Events are only observed once a report has been requested.
        if (reportId != null) {
            viewModel.loadReport(reportId);

            observeViewModel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press first resets the expanded state; otherwise it navigates back.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back collapses the expanded state first. If the view model is not assigned yet,
                // back always navigates back.
                if (viewModel == null || !viewModel.expanded.get()) {
                    ((HostActivity) requireActivity()).navigateBack();
                } else {
                    viewModel.expanded.set(false);
                }
            }
        };
        // The callback is tied to this fragment's lifecycle, so it only handles back while the
        // fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void observeViewModel() {
        // Observed only to keep the items source active
        viewModel.reportItems.
                observe(getViewLifecycleOwner(), items -> {});

        viewModel.navigateToDetailsEvent.
                observe(getViewLifecycleOwner(), this::navigateToDetails);

        viewModel.notCompletedEvent.
                observe(getViewLifecycleOwner(), this::showNotCompletedDialog);

        viewModel.toastEvent.
                observe(getViewLifecycleOwner(), this::showToast);

        viewModel.openFileEvent.
                observe(getViewLifecycleOwner(), this::openFile);

        viewModel.navigateToFilesEvent.
                observe(getViewLifecycleOwner(), this::navigateToFiles);

        viewModel.navigateBackEvent.
                observe(getViewLifecycleOwner(), this::navigateBack);
    }

    private void navigateToDetails(Boolean value) {
        ((HostActivity) requireActivity()).navigate(ViewFragmentDirections.actionViewFragmentToDetailsFragment(value.booleanValue()));
    }

    private void showNotCompletedDialog(Boolean unused) {
        // The two strings are joined as "<first>. <second>".
        MessageDialog.newInstance(String.format("%s. %s",
                getString(R.string.not_completed),
                getString(R.string.report_will_be_completed_after_screen_off)))
                .show(getChildFragmentManager(), MessageDialog.class.getSimpleName());
    }

    private void showToast(Integer textId) {
        Toast.makeText(requireContext(), textId, Toast.LENGTH_SHORT).show();
    }

    private void navigateToFiles(String[] paths) {
        ((HostActivity) requireActivity()).navigate(ViewFragmentDirections.actionViewFragmentToFilesFragment(paths));
    }

    private void navigateBack(Boolean unused) {
        ((HostActivity) requireActivity()).navigateBack();
    }

    /**
     * Opens the file with the external viewer, or with the in-app photo view if that fails.
     * @param file a file to open.
     */
    private void openFile(File file) {
        try {
            // Any exception is caught, not only a missing viewer, and every failure opens the
            // in-app photo view with the absolute path.
            startActivity(IntentHelper.getOpenFileIntent(getContext(), file));
        } catch (Exception e) {
            ((HostActivity) getActivity()).navigate(ViewFragmentDirections.actionViewFragmentToViewPhotoFragment(file.getAbsolutePath()));
        }
    }

    private void onNavigateUpClicked(View unused) {
        // The up arrow goes through the back dispatcher, so it collapses the expanded state first,
        // like the back key.
        getActivity().onBackPressed();
    }

}
