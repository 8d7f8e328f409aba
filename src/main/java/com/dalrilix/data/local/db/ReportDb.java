package com.dalrilix.data.local.db;

import unnamed.ReportDao;
import unnamed.b93;

/** Report database */
public abstract class ReportDb extends b93 {

    /**
     * Gives access to report database queries
     *
     * @return report database queries
     */
    public abstract ReportDao reportDao();
}
