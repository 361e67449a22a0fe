package net.priladex.jhnjtk.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: does the host's part. Run as mvn -B -q test -Dtest=Example -Durl=<an http or file URL>.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(BaseApp.class).setup();
        System.out.println("BaseApp started");

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ServiceBridge.class).setData(Uri.parse(System.getProperty("url")));
        Robolectric.buildService(ServiceBridge.class, intent).create().startCommand(0, 1);

        Intent forwarded = shadowOf(app).getNextStartedService();
        Class<? extends Service> target = Class.forName(forwarded.getComponent().getClassName()).asSubclass(Service.class);
        Service service = Robolectric.buildService(target, forwarded).create().startCommand(0, 1).get();
        for (int i = 0; i < 3000 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File[] saved = app.getExternalFilesDir(null).listFiles();
        if (saved == null || saved.length == 0) {
            System.out.println("nothing was saved");
        }
        for (File file : saved != null ? saved : new File[0]) {
            System.out.println(file.getPath() + " " + file.length() + " bytes");
        }
    }
}
