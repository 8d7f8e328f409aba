/*
 * The arguments of the old report screen: the id of the report shown.
 */
package com.dalrilix.svdsoftware.ui.view;

import android.os.Bundle;

public final class ViewFragmentArgs {

    private final long reportId;

    private ViewFragmentArgs(long reportId) {
        this.reportId = reportId;
    }

    public static ViewFragmentArgs fromBundle(Bundle bundle) {
        if (!bundle.containsKey("reportId")) {
            throw new IllegalArgumentException("Required argument \"reportId\" is missing");
        }
        return new ViewFragmentArgs(bundle.getLong("reportId"));
    }

    public long getReportId() {
        return reportId;
    }
}
