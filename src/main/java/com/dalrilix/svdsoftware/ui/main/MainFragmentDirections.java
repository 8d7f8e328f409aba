/*
 * Where the old report list leads, as the actions of the old screens' navigation graph.
 */
package com.dalrilix.svdsoftware.ui.main;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.ArgsDirections;

public final class MainFragmentDirections {

    private MainFragmentDirections() {
    }

    public static NavDirections actionMainFragmentToViewFragment(long reportId) {
        Bundle arguments = new Bundle();
        arguments.putLong("reportId", reportId);
        return new ArgsDirections(R.id.action_mainFragment_to_viewFragment, arguments);
    }

    public static NavDirections actionMainFragmentToAdminFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_adminFragment);
    }

    public static NavDirections actionMainFragmentToSecondaryFragment() {
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_secondaryFragment);
    }
}
