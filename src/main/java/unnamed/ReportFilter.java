/*
 * The filter of the home list, stored in the settings: one period (all, today, the last 7 days, the last 30 days)
 * and the kinds of report shown (with photos, with launched apps, empty); a report shows when it falls in the
 * period and has a shown kind.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class ReportFilter {

    public static final String PERIOD_KEY = "filter_period";
    public static final String[] KIND_KEYS = {"filter_photos", "filter_apps", "filter_empty"};
    public static final int ALL = 0;
    public static final int TODAY = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;

    public int period;
    public final boolean[] kinds = new boolean[KIND_KEYS.length];

    public static ReportFilter load(SharedPreferences preferences) {
        ReportFilter filter = new ReportFilter();
        filter.period = preferences.getInt(PERIOD_KEY, ALL);
        for (int i = 0; i < KIND_KEYS.length; i++) {
            filter.kinds[i] = preferences.getBoolean(KIND_KEYS[i], true);
        }
        return filter;
    }

    public final void save(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit().putInt(PERIOD_KEY, period);
        for (int i = 0; i < KIND_KEYS.length; i++) {
            editor.putBoolean(KIND_KEYS[i], kinds[i]);
        }
        editor.apply();
    }

    /** Whether the report shows at this time. */
    public final boolean matches(Report report, long now) {
        boolean photos = !report.photos.isEmpty();
        boolean apps = !report.apps.isEmpty();
        boolean kind = photos && kinds[0] || apps && kinds[1] || !photos && !apps && kinds[2];
        return kind && report.time >= since(now);
    }

    private long since(long now) {
        if (period == TODAY) {
            Calendar midnight = Calendar.getInstance();
            midnight.setTimeInMillis(now);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            return midnight.getTimeInMillis();
        }
        return period == WEEK ? now - TimeUnit.DAYS.toMillis(7) : period == MONTH ? now - TimeUnit.DAYS.toMillis(30)
                : Long.MIN_VALUE;
    }
}
