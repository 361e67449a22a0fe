package net.priladex.jhnjtk.util;

public interface CacheStrategy {
}
