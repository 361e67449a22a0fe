package net.priladex.jhnjtk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {
    private LocalServer server;
    private Activity activity;

    static final class Recorder extends CallbackTask {
        volatile boolean done;
        Object result;

        @Override
        protected void callback(String url, Object result) {
            this.result = result;
            this.done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        activity = Robolectric.buildActivity(BaseApp.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object run(Recorder task) throws Exception {
        LocalServer.await(() -> task.done);
        assertTrue(task.done);
        return task.result;
    }

    @Test
    public void loadShowsImageInView() throws Exception {
        ImageView view = new ImageView(activity);
        new RequestBuilder(view) {}.load(server.url("/dot.png"));
        LocalServer.await(() -> view.getDrawable() != null);
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(4, drawable.getBitmap().getWidth());
        assertEquals(2, drawable.getBitmap().getHeight());
    }

    @Test
    public void loadFileWritesBodyIntoNewFolder() throws Exception {
        File target = new File(activity.getCacheDir(), "new/folder/data.json");
        Recorder task = new Recorder();
        new RequestBuilder(activity) {}.loadFile(server.url("/data.json"), target, task);
        assertEquals(target, run(task));
        assertEquals(LocalServer.JSON, new String(Files.readAllBytes(target.toPath()), "UTF-8"));
    }

    @Test
    public void loadTypedGivesTextAndJson() throws Exception {
        Recorder text = new Recorder();
        new RequestBuilder(activity) {}.loadTyped(server.url("/text"), String.class, text);
        assertEquals(LocalServer.TEXT, run(text));

        Recorder json = new Recorder();
        new RequestBuilder(activity) {}.loadTyped(server.url("/data.json"), JSONObject.class, json);
        JSONObject obj = (JSONObject) run(json);
        assertEquals("dot", obj.getString("name"));
        assertEquals(4, obj.getInt("size"));
    }

    @Test
    public void failedRequestsGiveTheFallback() throws Exception {
        Recorder missing = new Recorder();
        missing.fallback("fallback");
        new RequestBuilder(activity) {}.loadTyped(server.url("/missing"), String.class, missing);
        assertEquals("fallback", run(missing));

        Recorder refused = new Recorder();
        refused.fallback("fallback");
        File target = new File(activity.getCacheDir(), "refused.bin");
        new RequestBuilder(activity) {}.loadFile(LocalServer.refusedUrl(), target, refused);
        assertEquals("fallback", run(refused));
        assertFalse(target.exists());
    }

    @Test
    public void showAndDismissDialog() {
        Dialog dialog = new Dialog(activity);
        RequestBuilder builder = new RequestBuilder(activity) {};
        builder.showDialog(dialog);
        assertTrue(dialog.isShowing());
        builder.dismissDialog(dialog);
        assertFalse(dialog.isShowing());
    }
}
