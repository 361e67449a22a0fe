package net.priladex.jhnjtk.util;

import java.security.Key;

import javax.crypto.Cipher;

public final class RsaDecryptor implements Decryptor {
   private final Key key;

   public RsaDecryptor(Key key) {
      this.key = key;
   }

   // Layout: marker 120, version 7, 2-byte key length, RSA-encrypted key,
   // 4-byte payload length, payload.
   @Override
   public final ByteSlice decrypt(ByteSlice data, String transformation) {
      byte[] buffer;
      if(data != null && data.length != 0) {
         byte[] bytes = data.data;
         int index = data.offset;
         byte flag = bytes[index];
         index++;
         if(flag != 120) {
            buffer = null;
         } else {
            byte version = bytes[index];
            index++;
            if(version != 7) {
               buffer = null;
            } else {
               short keyLength = (short)((bytes[index + 1] & 255) + (bytes[index] << 8));
               index += 2;
               if(keyLength > 4096) {
                  buffer = null;
               } else {
                  ByteSlice encryptedKey = new ByteSlice(bytes, index, keyLength);
                  index += keyLength;
                  byte[] sessionKey = CipherUtils.doCipher("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, this.key, encryptedKey.data, encryptedKey.offset, encryptedKey.length);
                  int payloadLength = (bytes[index + 3] & 255) + ((bytes[index + 2] & 255) << 8) + ((bytes[index + 1] & 255) << 16) + (bytes[index] << 24);
                  index += 4;
                  ByteSlice payload = new ByteSlice(bytes, index, data.offset + data.length - index);
                  buffer = payloadLength != payload.length ? null : CryptoUtils.decrypt(sessionKey, payload);
               }
            }
         }
      } else {
         buffer = EmptyBytes.bytes;
      }

      return new ByteSlice(buffer);
   }
}
