package net.priladex.jhnjtk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Starts ServiceBridge with the URL, then the service it forwarded to, and waits for that to stop.
    private File download(String url) throws Exception {
        Intent intent = new Intent(app, ServiceBridge.class).setData(Uri.parse(url));
        ServiceController<ServiceBridge> bridge = Robolectric.buildService(ServiceBridge.class, intent).create().startCommand(0, 1);
        assertTrue(shadowOf(bridge.get()).isStoppedBySelf());

        Intent forwarded = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(url, forwarded.getDataString());

        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, forwarded).create().startCommand(0, 1);
        LocalServer.await(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        return new File(Storage.getSDHome(), Uri.parse(url).getLastPathSegment());
    }

    @Test
    public void downloadsForwardedUrlIntoSdHome() throws Exception {
        LocalServer server = new LocalServer();
        try {
            File saved = download(server.url("/dot.png"));
            assertArrayEquals(Files.readAllBytes(Paths.get("src/test/assets/dot.png")), Files.readAllBytes(saved.toPath()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedUrlSavesNothingAndStops() throws Exception {
        assertFalse(download(LocalServer.refusedUrl()).exists());
    }
}
