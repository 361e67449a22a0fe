package net.priladex.jhnjtk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IoUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseApp.class).setup().get();
    }

    @Test
    public void baseAppHandsOverApplicationContext() {
        assertSame(activity.getApplication(), AppContext.getContext());
    }

    @Test
    public void copiesAndReadsFiles() throws Exception {
        File target = new File(activity.getCacheDir(), "not/yet/note.txt");
        assertTrue(IoUtils.copyAssetToFile("note.txt", target));
        byte[] expected = "asset text\n".getBytes("UTF-8");
        assertArrayEquals(expected, IoUtils.readFile(target));
        assertArrayEquals(expected, IoUtils.readStream(new ByteArrayInputStream(expected)));

        assertFalse(IoUtils.copyAssetToFile("missing.txt", new File(activity.getCacheDir(), "missing.txt")));
        assertNull(IoUtils.readFile(new File(activity.getCacheDir(), "missing.txt")));
    }

    @Test
    public void loadsAssetBitmap() {
        Bitmap bmp = BitmapLoader.loadAsset(activity.getAssets(), "dot.png");
        assertEquals(4, bmp.getWidth());
        assertEquals(2, bmp.getHeight());
        assertNull(BitmapLoader.loadAsset(activity.getAssets(), "missing.png"));
    }

    @Test
    public void fitImageDrawableSizesViewAndDraws() {
        Bitmap bmp = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        view.setPadding(0, 5, 0, 3);
        new FitImageDrawable(activity.getResources(), bmp, view, 0.75f, 0f);
        assertEquals(75 + 8, view.getLayoutParams().height);

        ImageView ratioView = new ImageView(activity);
        ratioView.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        FitImageDrawable ratio = new FitImageDrawable(activity.getResources(), bmp, ratioView, Float.MAX_VALUE, 0f);
        assertEquals(50, ratioView.getLayoutParams().height);

        Matrix[] drawn = new Matrix[1];
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawn[0] = new Matrix(matrix);
            }
        };
        ratio.draw(canvas);
        float[] values = new float[9];
        drawn[0].getValues(values);
        assertEquals(2.5f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(2.5f, values[Matrix.MSCALE_Y], 0.001f);

        // laid out again narrower: the scale follows the new width
        ratioView.setLayoutParams(new ViewGroup.LayoutParams(60, 30));
        ratio.draw(canvas);
        drawn[0].getValues(values);
        assertEquals(1.5f, values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void stringHelpers() {
        assertEquals("/", StringUtils.ensureTrailingSlash(null));
        assertEquals("/", StringUtils.ensureTrailingSlash(""));
        assertEquals("a/", StringUtils.ensureTrailingSlash("a"));
        assertEquals("a/", StringUtils.ensureTrailingSlash("a/"));
        assertEquals("ab", StringUtils.concatAll("a", null, "b"));
        assertEquals(0, StringUtils.toUtf8Bytes(null).length);
        assertEquals(2, StringUtils.toUtf8Bytes("\u00e9").length);
        assertEquals("512", StringUtils.formatSize(512));
        assertEquals("1.50", StringUtils.formatSize(1536));
        assertEquals("2.50", StringUtils.formatSize(5L * 1048576 / 2));
        assertEquals("a/b/c", StringUtils.joinPaths("a/", "/b", null, "", "c"));
        assertEquals("x", StringUtils.firstNonBlank(null, "", "  ", "x"));
        assertFalse(StringUtils.isNotBlank(null));
        assertFalse(StringUtils.isNotBlank(" \t"));
        assertTrue(StringUtils.isNotBlank(" a "));
        assertEquals("kh", StringUtils.toHex("A"));
        assertEquals("", StringUtils.toHex(null));
        assertEquals("", StringUtils.trimOrEmpty(null));
        assertEquals("a", StringUtils.trimOrEmpty(" a "));
    }
}
