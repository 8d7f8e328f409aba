package com.dalrilix.svdsoftware.database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entities.NameAndIcon;
import com.dalrilix.svdsoftware.database.entities.RecSession;
import com.dalrilix.svdsoftware.database.entities.RecSessionPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.QueryResultIterable;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

//This is a static class that loads to allow SVD to handle the database
public class DatabaseHandler {

    /**
     * Loads a single entry onto the database so that it can be saved on it
     */
    public static Boolean putSessionToDatabase(Context context, RecSession entry_to_store) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getWritableDatabase();
        // Cupboard returns the row id of the stored entity; an id of 0 is taken as a failed
        // insert.
        long id = cupboard().withDatabase(db).put(entry_to_store);
        db_helper.close();
        db.close();

        // Any non-zero id, including -1 from a failed raw insert, is reported as success.
        if (id == 0) return false;
        else return true;
    }

    /**
     * Gets all the data saved currently on the database and returns those as an ArrayList
     */
    public static ArrayList<RecSession> getAllData(Context context) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getReadableDatabase();
        QueryResultIterable<RecSession> iter = cupboard().withDatabase(db).query(RecSession.class).query();
        // The cast holds only because getListFromQueryResultIterator always builds an ArrayList.
        ArrayList<RecSession> testRecSessions = (ArrayList<RecSession>) getListFromQueryResultIterator(iter);

        ArrayList<RecSession> test = new ArrayList<>();
        for (RecSession session : testRecSessions) {
            test.add(session);
        }

        db_helper.close();
        db.close();
        return test;
    }

    /**
     * Retrieves a single entry using it's id
     */
    public static RecSession getDataPerId(Context context, int id) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getReadableDatabase();
        // Returns null when no row has this id.
        RecSession test = cupboard().withDatabase(db).get(RecSession.class, id);
        db_helper.close();
        db.close();
        return test;
    }

    /**
     * Returns the newest entry, the one with the highest _id
     */
    public static RecSession getLastReportData(Context context) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getReadableDatabase();
        // Null on an empty table.
        RecSession lastEntryFound = cupboard().withDatabase(db).query(RecSession.class).orderBy("_id desc").get();
        db_helper.close();
        db.close();
        return lastEntryFound;
    }

    /**
     * Deletes a single entry using its id
     */
    public static Boolean deleteDataPerId(Context context, long id) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getWritableDatabase();
        Boolean removed = cupboard().withDatabase(db).delete(RecSession.class, id);
        db_helper.close();
        db.close();
        return removed;
    }

    /**
     * Deletes the existing database in its entirety - use carefully
     */
    public static void deleteDataBase(Context context) {
        // Drops the whole database file by name; the photo folder below is cleared separately.
        context.deleteDatabase("sessions.db");

        //Also delete all the stored photos on the SD card
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.dalrilix.svdsoftware/photos");
        if (dir.isDirectory()) {
            // list() returns null if the folder cannot be read, which would throw in the loop.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

    /**
     * Returns how many rows we have in total in the database
     */
    public static long getNumberOfRows(Context context) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getReadableDatabase();
        // The table name is the entity's simple class name, matching the table Cupboard registers.
        long count = DatabaseUtils.queryNumEntries(db, RecSession.class.getSimpleName());
        db_helper.close();
        db.close();
        return count;
    }

    /**
     * Matches a package name with a human version of the app's name & icon from the package manager
     *
     * @param context      the context of the app that needs this
     * @param packageName  the package to look up
     */
    public static NameAndIcon getAppNameAndIconPerPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        Drawable app_icon;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
            app_icon = pm.getApplicationIcon(packageName);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
            //App not found... We'll use our default icon
            if (Build.VERSION.SDK_INT >= 21) {
                app_icon = context.getDrawable(R.mipmap.ic_null_app);
            } else {
                app_icon = context.getResources().getDrawable(R.mipmap.ic_null_app);
            }
        }
        // When the package is missing, the raw package name stands in for the label.
        final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : packageName);

        NameAndIcon toReturn = new NameAndIcon();
        toReturn.appname = applicationName;
        toReturn.appicon = app_icon;


        return toReturn;
    }

    /**
     * Goes through all the remaining reports, newest first, and adds a data set that will allow the UI to produce a bird's eye preview of data
     */
    public static ArrayList<RecSessionPreview> getPreviewDataForReports(Context context) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getReadableDatabase();
        QueryResultIterable<RecSession> iter = cupboard().withDatabase(db).query(RecSession.class).query();
        ArrayList<RecSession> testRecSessions = (ArrayList<RecSession>) getListFromQueryResultIterator(iter);
        ArrayList<RecSessionPreview> allSessionsPreview = new ArrayList<RecSessionPreview>();

        // Walks the list backwards so the newest sessions, with the highest _id, come first.
        for (int i = testRecSessions.size() - 1; i >= 0; i--) {
            RecSession session = testRecSessions.get(i);
            RecSessionPreview toPut = new RecSessionPreview();
            toPut.sessionId = session._id;

            String launchtimes = session.launchtimes;
            try {
                // Start time is the text before the first '/'; indexOf returns -1 without one,
                // which substring rejects with an exception.
                toPut.startTime = launchtimes.substring(0, launchtimes.indexOf("/"));
            } catch (IndexOutOfBoundsException e) {
                //No '/' separator: keep the default start time
            }

            String packagenames = session.packagenames;
            long forward_slash_counter = 0;

            // The package count equals the number of '/' characters, so "a/b/" gives 2, and a
            // string without a trailing separator counts one less.
            for (int j = 0; j < packagenames.length(); j++) {
                if (packagenames.charAt(j) == '/') {
                    forward_slash_counter++;
                }
            }
            toPut.packagesNumber = forward_slash_counter;
            toPut.photoFile = session.photofile;

            allSessionsPreview.add(toPut);
        }

        db_helper.close();
        db.close();

        return allSessionsPreview;
    }

    /**
     * Deletes from the database the oldest entries by a set number, together with their photo files
     */
    public static void deleteOldRows(Context context, long delete_how_many) {
        CupboardSQLiteOpenHelper db_helper = new CupboardSQLiteOpenHelper(context);
        SQLiteDatabase db = db_helper.getWritableDatabase();

        // Rows come back in Cupboard's default order, assumed here to be the same ascending _id
        // order the DELETE uses, so the photo names line up with the deleted rows.
        Cursor cursor = cupboard().withDatabase(db).query(RecSession.class).getCursor();
        cursor.moveToFirst();

        ArrayList<String> photoFilesDel = new ArrayList<String>();
        // Stops early when there are fewer rows than asked for.
        for (int i = 0; i < delete_how_many && !cursor.isAfterLast(); i++) {
            // Column 3 is read as the photo file; this depends on the table's column order.
            String photoFile = cursor.getString(3);
            photoFilesDel.add(photoFile);
            cursor.moveToNext();
        }
        cursor.close();

        // The subquery deletes the delete_how_many lowest _ids, which are the oldest entries.
        String sql_cmd = "DELETE FROM " + RecSession.class.getSimpleName() + " WHERE _id IN ( SELECT _id FROM "
                + RecSession.class.getSimpleName() + " ORDER BY _id LIMIT " + delete_how_many + " )";
        db.execSQL(sql_cmd);
        db_helper.close();
        db.close();

        // Photos are removed only after the rows are gone and the database closed; a missing file
        // is skipped.
        for (int i = 0; i < photoFilesDel.size(); i++) {
            File fileToDelete = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.dalrilix.svdsoftware/photos/" + photoFilesDel.get(i));
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }
        }
    }

    private static List<RecSession> getListFromQueryResultIterator(QueryResultIterable<RecSession> iter) {
        List<RecSession> results = new ArrayList<RecSession>();
        for (RecSession rs : iter)
            results.add(rs);
        // Closes the underlying cursor after reading all rows into memory.
        iter.close();
        return results;
    }
}
