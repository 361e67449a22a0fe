package net.priladex.jhnjtk.util;

public interface Decryptor {
    ByteSlice decrypt(ByteSlice data, String transformation);
}
