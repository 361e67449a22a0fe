package net.priladex.jhnjtk.util;

public class FileMeta {
    public final String name;
    public final long size;
    public final int category;
    public final String hash;

    protected FileMeta(String n, long s, int c, String h) {
        this.name = n;
        this.size = s;
        this.category = c;
        this.hash = h;
    }

    public static FileMeta parse(String str) {
        FileMeta rev = null;
        if(str != null && str.length() > 0) {
            String[] parts = Strings.split(str);
            if(parts.length >= 4) {
                try {
                    rev = new FileMeta(parts[0], Long.parseLong(parts[1]), Integer.parseInt(parts[2]), parts[3]);
                } catch (Throwable e) {
                    rev = null;
                }
            }
        }

        return rev;
    }

    public final String resolve(String base) {
        return StringUtils.joinPaths(base, this.name);
    }
}
