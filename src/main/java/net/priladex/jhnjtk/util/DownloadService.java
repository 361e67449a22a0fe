package net.priladex.jhnjtk.util;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;

public class DownloadService extends Service {
    // Downloads the intent's data URL into Storage.getSDHome(), then stops for that start.
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Uri uri = intent.getData();
        File target = new File(Storage.getSDHome(), uri.getLastPathSegment());
        new RequestBuilder(this) {}.loadFile(uri.toString(), target, new CallbackTask() {
            @Override
            protected void callback(String url, Object result) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
