package net.priladex.jhnjtk.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {
    protected abstract Class getService0Class();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this.getApplicationContext());
    }

    // Forwards each start intent to the service behind this one, then stops.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startService(intent.setClass(this, this.getService0Class()));
        this.stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
