package net.priladex.jhnjtk.util;

public final class ByteSlice {
    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteSlice(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public ByteSlice(byte[] data) {
        this(data, 0, data != null ? data.length : 0);
    }
}
