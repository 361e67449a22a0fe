package net.priladex.jhnjtk.util;

import java.io.File;

public final class Storage {
    public static File getSDHome() {
        return AppContext.getContext().getExternalFilesDir(null);
    }
}
