package com.dalrilix.svdsoftware;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/* Keeps ScreenOnOffReceiver registered for screen on/off (those broadcasts reach only registered receivers);
   started with the extra "off_service" it unregisters it and stops. */
public class RegReceiverService extends Service {

    private ScreenOnOffReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("off_service", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (receiver == null) {
            receiver = new ScreenOnOffReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(receiver, filter);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
