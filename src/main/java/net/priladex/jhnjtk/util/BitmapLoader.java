package net.priladex.jhnjtk.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public final class BitmapLoader {
	public static Bitmap loadAsset(AssetManager assetManager, String path) {
		Bitmap rev = null;

		try {
			InputStream in = assetManager.open(path, AssetManager.ACCESS_RANDOM);
			rev = decodeStream(in);
		} catch (Throwable e) {
		}

		return rev;
	}

	private static Bitmap decodeStream(InputStream is) {
		Bitmap rev = null;

		try {
			rev = BitmapFactory.decodeStream(is);
		} catch (Throwable e) {
			Log.e("bmp", "load error", e);
			rev = null;
		} finally {
			IoUtils.closeQuietly(is);
		}

		return rev;
	}
}
