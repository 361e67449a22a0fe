package net.priladex.jhnjtk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import org.apache.http.HttpHost;

public final class ImageLoader {
    public static void display(Activity activity, Context context, final ImageView view, String url,
            Object fallback, ObserverHost options, int resourceId, HttpHost proxy) {
        CallbackTask task = new CallbackTask() {
            @Override
            protected void callback(String url, Object result) {
                if(result instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) result);
                }
            }
        };
        task.load(url).type(Bitmap.class);
        if(options != null) {
            task.options(options);
        }

        if(fallback != null) {
            task.fallback(fallback);
        }

        task.resourceId(resourceId);
        if(proxy != null) {
            task.proxy(proxy.getHostName(), proxy.getPort());
        }

        task.context(activity != null ? activity : context);
    }
}
