package net.priladex.jhnjtk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Test;

public class RsaDecryptorTest {
    private static final String TEXT = "wrapped payload text";

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    // marker 120, version 7, 2-byte key length, RSA-encrypted AES key, 4-byte payload length, AES payload.
    private static byte[] wrap(PublicKey publicKey) throws Exception {
        SecretKey aes = KeyGenerator.getInstance("AES").generateKey();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] key = rsa.doFinal(aes.getEncoded());
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aes);
        byte[] payload = cipher.doFinal(TEXT.getBytes("UTF-8"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(120);
        out.writeByte(7);
        out.writeShort(key.length);
        out.write(key);
        out.writeInt(payload.length);
        out.write(payload);
        return bytes.toByteArray();
    }

    private static String text(ByteSlice slice) throws Exception {
        return new String(slice.data, slice.offset, slice.length, "UTF-8");
    }

    @Test
    public void decryptsPayload() throws Exception {
        KeyPair pair = keyPair();
        RsaDecryptor decryptor = new RsaDecryptor(pair.getPrivate());
        byte[] wrapped = wrap(pair.getPublic());
        assertEquals(TEXT, text(decryptor.decrypt(new ByteSlice(wrapped), null)));

        byte[] larger = new byte[wrapped.length + 5];
        System.arraycopy(wrapped, 0, larger, 3, wrapped.length);
        assertEquals(TEXT, text(decryptor.decrypt(new ByteSlice(larger, 3, wrapped.length), null)));
    }

    @Test
    public void refusesBadPayloads() throws Exception {
        KeyPair pair = keyPair();
        RsaDecryptor decryptor = new RsaDecryptor(pair.getPrivate());
        for (int index : new int[] {0, 1}) {
            byte[] wrapped = wrap(pair.getPublic());
            wrapped[index]++;
            assertNull(decryptor.decrypt(new ByteSlice(wrapped), null).data);
        }
        byte[] wrapped = wrap(pair.getPublic());
        wrapped[4 + 128 + 3]++;
        assertNull(decryptor.decrypt(new ByteSlice(wrapped), null).data);
        assertNull(decryptor.decrypt(new ByteSlice(wrap(keyPair().getPublic())), null).data);
        assertEquals(0, decryptor.decrypt(new ByteSlice(new byte[0]), null).data.length);
    }
}
