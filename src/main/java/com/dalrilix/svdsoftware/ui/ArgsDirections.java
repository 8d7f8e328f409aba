/*
 * An action of the old screens' navigation graph with the arguments it carries, as the
 * directions classes of those screens give them.
 */
package com.dalrilix.svdsoftware.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ArgsDirections implements NavDirections {

    private final int actionId;
    private final Bundle arguments;

    public ArgsDirections(int actionId, Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
