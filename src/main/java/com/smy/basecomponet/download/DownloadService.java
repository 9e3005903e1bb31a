package com.smy.basecomponet.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads offline packages. This build keeps none, so a start (MainActivity sends action "9",
 * resume the unfinished ones) finds nothing to do and stops.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
