/*
 * Binding of fragment_view, written as the data-binding compiler would: the toolbar shows the
 * report's time, the parts list its photos and the log messages list its apps; while expanded the
 * photos take the whole screen. The expand button calls the view model's onExpandClicked().
 */
package com.dalrilix.svdsoftware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.view.LogMessagesAdapter;
import com.dalrilix.svdsoftware.ui.view.ReportPartsAdapter;
import com.dalrilix.svdsoftware.ui.view.ReportViewModel;

public class FragmentViewBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RecyclerView reportPartsList;
    public final RecyclerView logMessagesList;
    public final View expandButton;
    protected ReportViewModel mViewModel;
    private boolean dirty;

    public FragmentViewBinding(View root) {
        super(null, root, 4);
        toolbar = root.findViewById(R.id.toolbar);
        reportPartsList = root.findViewById(R.id.report_parts_list);
        logMessagesList = root.findViewById(R.id.log_messages_list);
        expandButton = root.findViewById(R.id.expand_button);
        setRootTag(root);
        expandButton.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onExpandClicked();
            }
        });
        invalidateAll();
    }

    public static FragmentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentViewBinding(inflater.inflate(R.layout.fragment_view, parent, attach));
    }

    public void setViewModel(ReportViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ReportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (mViewModel == null) {
            return;
        }
        updateRegistration(0, mViewModel.expanded);
        updateRegistration(1, mViewModel.title);
        updateRegistration(2, mViewModel.parts);
        updateRegistration(3, mViewModel.messages);
        boolean expanded = mViewModel.expanded.get();
        toolbar.setTitle(mViewModel.title.get());
        ReportPartsAdapter.setParts(reportPartsList, mViewModel.parts, mViewModel);
        LogMessagesAdapter.setMessages(logMessagesList, mViewModel.messages);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) reportPartsList.getLayoutParams();
        params.height = expanded ? 0 : reportPartsList.getResources().getDimensionPixelSize(R.dimen.report_parts_height);
        params.weight = expanded ? 1 : 0;
        reportPartsList.setLayoutParams(params);
        logMessagesList.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
