/*
 * One report: the time of the event, the photos taken then (file paths), the apps launched
 * meanwhile with their launch times, and whether it was sent to the cloud. One row of the
 * "reports" table of ReportDb.
 */
package com.dalrilix.svdsoftware.database.entity;

import java.util.ArrayList;
import java.util.List;

public class Report {

    /** Row id; 0 until inserted. */
    public long id;
    /** Time of the event, in milliseconds. */
    public long time;
    public List<String> photos = new ArrayList<>();
    public List<App> apps = new ArrayList<>();
    /** Whether the report was uploaded by sync. */
    public boolean sent;

    public long getId() {
        return id;
    }

    /** An app launched while monitoring, and when. */
    public static class App {
        public final String packageName;
        public final long time;

        public App(String packageName, long time) {
            this.packageName = packageName;
            this.time = time;
        }
    }
}
