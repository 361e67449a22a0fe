package net.priladex.jhnjtk.util;

import android.content.Context;
import android.util.Log;

public final class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context c) {
        context = c;
    }

    public static void logError(Throwable e) {
        Log.e("app", "error", e);
    }
}
