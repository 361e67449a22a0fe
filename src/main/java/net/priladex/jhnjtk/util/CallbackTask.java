package net.priladex.jhnjtk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public abstract class CallbackTask {
    private String url;
    private Class type;
    private File target;
    private Object fallback;
    private String proxyHost;
    private int proxyPort;
    protected ObserverHost options;
    protected CacheStrategy cacheStrategy;
    protected int resourceId;

    public final CallbackTask load(String url) {
        this.url = url;
        return this;
    }

    public final CallbackTask type(Class type) {
        this.type = type;
        return this;
    }

    public final CallbackTask load(File target) {
        this.target = target;
        return this;
    }

    public final CallbackTask options(ObserverHost options) {
        this.options = options;
        return this;
    }

    public final CallbackTask fallback(Object fallback) {
        this.fallback = fallback;
        return this;
    }

    public final CallbackTask cacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public final CallbackTask resourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public final CallbackTask proxy(String host, int port) {
        this.proxyHost = host;
        this.proxyPort = port;
        return this;
    }

    // Starts the task: fetches on a background thread, calls back on the main thread.
    public final CallbackTask context(Context context) {
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = fetch();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback(url, result);
                    }
                });
            }
        }).start();
        return this;
    }

    private Object fetch() {
        Object rev = null;

        try {
            URL u = new URL(this.url);
            URLConnection conn = this.proxyHost != null
                    ? u.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, this.proxyPort)))
                    : u.openConnection();
            byte[] body = IoUtils.readStream(conn.getInputStream());
            if(body == null) {
                throw new IOException("Cannot read " + this.url);
            }

            if(this.type == File.class) {
                this.target.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(this.target);
                try {
                    out.write(body);
                } finally {
                    IoUtils.closeQuietly(out);
                }
                rev = this.target;
            } else if(this.type == String.class) {
                rev = new String(body, StringUtils.UTF8);
            } else if(this.type == JSONObject.class) {
                rev = new JSONObject(new String(body, StringUtils.UTF8));
            } else if(this.type == Bitmap.class) {
                rev = BitmapFactory.decodeByteArray(body, 0, body.length);
            } else {
                rev = body;
            }
        } catch (Throwable e) {
            rev = null;
        }

        return rev != null ? rev : this.fallback;
    }

    protected abstract void callback(String url, Object result);
}
