package net.priladex.jhnjtk.util;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static void closeQuietly(AssetFileDescriptor closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }

    }

    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }

    }

    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[4096];

        int count;
        while((count = is.read(bytes)) != -1) {
            os.write(bytes, 0, count);
        }

    }

    public static boolean copyAssetToFile(String name, File file) {
        boolean rev = false;
        InputStream in = null;
        FileOutputStream out = null;

        try {
            in = AppContext.getContext().getAssets().open(name);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            copyStream(in, out);
            rev = true;
        } catch (IOException e) {
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        return rev;
    }

    public static byte[] readFile(File f) {
        byte[] rs = null;
        FileInputStream fs = null;

        try {
            int len = (int)f.length();
            rs = new byte[len];
            fs = new FileInputStream(f);
            int read = fs.read(rs);
            if(read != len) {
                throw new IOException("File cannot read " + len + " bytes, ONLY " + read + " bytes");
            }
        } catch (Throwable e) {
            AppContext.logError(e);
            rs = null;
        } finally {
            closeQuietly(fs);
        }

        return rs;
    }

    public static byte[] readStream(InputStream input) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] rs = null;

        try {
            copyStream(input, baos);
            rs = baos.toByteArray();
        } catch (IOException e) {
            AppContext.logError(e);
            rs = null;
        } finally {
            closeQuietly(input);
        }

        return rs;
    }
}
