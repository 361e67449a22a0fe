package net.priladex.jhnjtk.util;

import java.security.Key;

import javax.crypto.Cipher;

public final class CipherUtils {
    public static byte[] doCipher(String transformation, int mode, Key key, byte[] data, int offset, int length) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key);
            return cipher.doFinal(data, offset, length);
        } catch (Throwable e) {
            return null;
        }
    }
}
