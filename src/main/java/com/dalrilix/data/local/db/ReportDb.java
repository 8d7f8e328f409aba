package com.dalrilix.data.local.db;

import unnamed.ReportDao;
import unnamed.BaseRoomDatabase;

/** Report database */
public abstract class ReportDb extends BaseRoomDatabase {

    /**
     * Gives access to report database queries
     *
     * @return report database queries
     */
    public abstract ReportDao reportDao();
}
