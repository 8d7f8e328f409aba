/*
 * What the report list tells its screen: the list's size changed, a report was tapped, a report
 * was checked or unchecked in select mode.
 */
package com.dalrilix.svdsoftware.ui.main;

import com.dalrilix.svdsoftware.database.entity.Report;

public interface ReportListener {

    void onListSizeChanged(int from, int to);

    void onReportClicked(Report report);

    void onReportChecked(long reportId, boolean checked);
}
