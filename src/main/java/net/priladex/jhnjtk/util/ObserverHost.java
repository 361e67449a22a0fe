package net.priladex.jhnjtk.util;

public interface ObserverHost {
}
