/*
 * Binding of fragment_main, written as the data-binding compiler would: the filter button shows
 * outside select mode and the delete button in it, the empty text while no report is listed;
 * the buttons call the view model's onFilterClicked() and onDeleteClicked().
 */
package com.dalrilix.svdsoftware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.BR;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.main.MainViewModel;

public class FragmentMainBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RecyclerView reportsList;
    public final View filterButton;
    public final View deleteButton;
    public final View emptyText;
    protected MainViewModel mViewModel;
    private boolean dirty;

    public FragmentMainBinding(View root) {
        super(null, root, 2);
        toolbar = root.findViewById(R.id.toolbar);
        reportsList = root.findViewById(R.id.reports_list);
        filterButton = root.findViewById(R.id.filter_button);
        deleteButton = root.findViewById(R.id.delete_button);
        emptyText = root.findViewById(R.id.empty_text);
        setRootTag(root);
        filterButton.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onFilterClicked();
            }
        });
        deleteButton.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onDeleteClicked();
            }
        });
        invalidateAll();
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, parent, attach));
    }

    public void setViewModel(MainViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((MainViewModel) variable);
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
        updateRegistration(0, mViewModel.selectMode);
        updateRegistration(1, mViewModel.empty);
        boolean selecting = mViewModel.selectMode.get();
        filterButton.setVisibility(selecting ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(selecting ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(mViewModel.empty.get() ? View.VISIBLE : View.GONE);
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
