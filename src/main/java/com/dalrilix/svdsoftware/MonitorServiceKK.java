package com.dalrilix.svdsoftware;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.format.DateFormat;

import java.util.Date;
import java.util.List;

/* Before API 21 (started by AlarmReceiverKK every few seconds): while a session is recording, appends the app in
   the foreground, when it changed, to the session's '/'-terminated package and launch-time lists. */
public class MonitorServiceKK extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (getSharedPreferences("app_prefs", MODE_PRIVATE).getBoolean("app_session_is_recording", false)) {
            List<ActivityManager.RunningTaskInfo> tasks =
                    ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
            SharedPreferences session = getSharedPreferences("current_session_prefs", MODE_PRIVATE);
            String packages = session.getString("current_session_pckgs", "");
            if (!tasks.isEmpty() && tasks.get(0).topActivity != null) {
                String current = tasks.get(0).topActivity.getPackageName();
                if (!("/" + packages).endsWith("/" + current + "/")) {
                    String time = DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date()).toString();
                    session.edit().putString("current_session_pckgs", packages + current + "/")
                            .putString("current_session_times",
                                    session.getString("current_session_times", "") + time + "/").apply();
                }
            }
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
