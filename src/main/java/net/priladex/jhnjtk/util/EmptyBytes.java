package net.priladex.jhnjtk.util;

public final class EmptyBytes {
    public static final byte[] bytes = new byte[0];
}
