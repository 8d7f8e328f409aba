package com.dalrilix.svdsoftware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/* Registered by RegReceiverService. Screen on begins a recording session (and, before API 21, the KK poll
   alarm); screen off has AfterScreenOffService close the session into sessions.db. */
public class ScreenOnOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            context.startService(new Intent(context, AfterScreenOffService.class)
                    .putExtra(AfterScreenOffService.SCREEN_IS_OFF, true));
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            context.getSharedPreferences("current_session_prefs", Context.MODE_PRIVATE).edit()
                    .putString("current_session_begin", Long.toString(System.currentTimeMillis()))
                    .putString("current_session_pckgs", "")
                    .putString("current_session_times", "")
                    .putString("current_session_photo", "none").apply();
            context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("app_session_is_recording", true).apply();
            if (Build.VERSION.SDK_INT < 21) {
                new AlarmReceiverKK().SetAlarm(context);
            }
        }
    }
}
