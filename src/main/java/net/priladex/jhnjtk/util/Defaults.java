package net.priladex.jhnjtk.util;

public abstract class Defaults {
   public static final String emptyText = Strings.decode(new byte[]{});
   public static final String blankText = Strings.decode(new byte[]{});
}
