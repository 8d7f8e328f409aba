package com.dalrilix.svdsoftware;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.dalrilix.svdsoftware.database.DatabaseHandler;
import com.dalrilix.svdsoftware.database.entities.RecSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AfterScreenOffService extends Service {

    //The extra `screen is off` is used to tell the service
    //that its launched after screen is off
    public static final String SCREEN_IS_OFF = "screen_is_off";

    public AfterScreenOffService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Here is where the heavy part starts
        boolean screenIsOff = intent.getBooleanExtra(SCREEN_IS_OFF, false);
        //Finish the current recording session once the screen is off
        if (screenIsOff) {

            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            Log.e("screen_off", "true");
            wakeLock.acquire();

            SharedPreferences mCurrentSession = getSharedPreferences("current_session_prefs", 0);
            SharedPreferences mApp = getSharedPreferences("app_prefs", 0);
            SharedPreferences.Editor editor_app = mApp.edit();
            editor_app.putBoolean("app_session_is_recording", false).apply();

            SharedPreferences.Editor editor_current = mCurrentSession.edit();
            editor_current.putString("current_session_end", Long.toString(System.currentTimeMillis())).apply();

            if (Build.VERSION.SDK_INT < 21) {
                AlarmReceiverKK alarmReceiverKK = new AlarmReceiverKK();
                alarmReceiverKK.CancelAlarm(this);
            } else {
                String currentSessionBegin = mCurrentSession.getString("current_session_begin", "0");
                String currentSessionEnd = mCurrentSession.getString("current_session_end", "60000");

                long startTime = Long.parseLong(currentSessionBegin);
                long stopTime = Long.parseLong(currentSessionEnd);
                UsageStatsManager usm = (UsageStatsManager) this.getSystemService(USAGE_STATS_SERVICE);
                List<UsageStats> queryUsageStats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, startTime, stopTime);

                String CurrentSessionPackages = "";
                String CurrentSessionLaunchTimes = "";

                for (int i = 0; i < queryUsageStats.size(); i++) {
                    String currentPackage = queryUsageStats.get(i).getPackageName();
                    String currentData = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date(queryUsageStats.get(i).getLastTimeUsed())).toString();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    Date f = null;
                    try {
                        f = dateFormat.parse(currentData);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    if (startTime < f.getTime()) {
                        CurrentSessionPackages = CurrentSessionPackages + currentPackage + "/";
                        CurrentSessionLaunchTimes = CurrentSessionLaunchTimes + currentData + "/";
                    }

                }
                editor_current.putString("current_session_pckgs", CurrentSessionPackages).apply();
                editor_current.putString("current_session_times", CurrentSessionLaunchTimes).apply();
            }

            RecSession recSession = new RecSession();
            recSession.packagenames = mCurrentSession.getString("current_session_pckgs", "");
            recSession.launchtimes = mCurrentSession.getString("current_session_times", "");
            recSession.photofile = mCurrentSession.getString("current_session_photo", "");

            DatabaseHandler.putSessionToDatabase(this, recSession);

            SharedPreferences mMode = getSharedPreferences("wtmpprefs", 0);

            if (mMode.getBoolean("swtchbtnset1", false)) {
                PackageManager pm = getPackageManager();
                ComponentName compName = new ComponentName(this, ScreenOnOffReceiver.class);
                pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                SharedPreferences.Editor editor_mode = mMode.edit();
                editor_mode.putBoolean("swtchbtnset1", false).apply();

                Intent intentServiceOff = new Intent(this, RegReceiverService.class);
                intentServiceOff.putExtra("off_service", true);
                startService(intentServiceOff);
            }

            wakeLock.release();
        }
        this.stopSelf();
        return Service.START_NOT_STICKY;
    }

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AfterScreenOffService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
