package net.priladex.jhnjtk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    public static byte[] decrypt(byte[] sessionKey, ByteSlice payload) {
        try {
            return CipherUtils.doCipher("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), payload.data, payload.offset, payload.length);
        } catch (Throwable e) {
            return null;
        }
    }
}
