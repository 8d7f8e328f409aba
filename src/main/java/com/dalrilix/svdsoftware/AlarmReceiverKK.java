package com.dalrilix.svdsoftware;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class AlarmReceiverKK extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wl.acquire();
        Intent intentMonitorService = new Intent(context, MonitorServiceKK.class);
        context.startService(intentMonitorService);
        wl.release();
    }


    public void SetAlarm(Context context) {
        AlarmManager am =(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmReceiverKK.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 4000, pi); // every 4 seconds
    }

    public void CancelAlarm(Context context)
    {
        final Intent myIntent = new Intent(context, AlarmReceiverKK.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
