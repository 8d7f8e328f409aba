/*
 * Where the old report screen leads, as the actions of the old screens' navigation graph.
 */
package com.dalrilix.svdsoftware.ui.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.ArgsDirections;

public final class ViewFragmentDirections {

    private ViewFragmentDirections() {
    }

    public static NavDirections actionViewFragmentToDetailsFragment(boolean details) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("details", details);
        return new ArgsDirections(R.id.action_viewFragment_to_detailsFragment, arguments);
    }

    public static NavDirections actionViewFragmentToFilesFragment(String[] paths) {
        Bundle arguments = new Bundle();
        arguments.putStringArray("paths", paths);
        return new ArgsDirections(R.id.action_viewFragment_to_filesFragment, arguments);
    }

    public static NavDirections actionViewFragmentToViewPhotoFragment(String path) {
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        return new ArgsDirections(R.id.action_viewFragment_to_viewPhotoFragment, arguments);
    }
}
