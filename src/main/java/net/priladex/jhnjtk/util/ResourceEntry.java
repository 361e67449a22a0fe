package net.priladex.jhnjtk.util;

import org.json.JSONArray;

public final class ResourceEntry extends FileMeta {
    public final int width;
    public final int height;

    private ResourceEntry(String n, long s, int c, String h, int w, int he) {
        super(n, s, c, h);
        this.width = w;
        this.height = he;
    }

    public static ResourceEntry[] parseArray(JSONArray array) {
        ResourceEntry[] rev = null;
        if(array != null) {
            int count = array.length();
            if(count > 0) {
                ResourceEntry[] list = new ResourceEntry[count];
                int parsed = 0;

                int i;
                for(i = 0; i < count; ++i) {
                    ResourceEntry info = parse(array.optString(i));
                    if(info != null) {
                        list[parsed++] = info;
                    }
                }

                if(parsed == count) {
                    rev = list;
                } else {
                    rev = new ResourceEntry[parsed];

                    for(i = 0; i < parsed; ++i) {
                        rev[i] = list[i];
                    }
                }
            } else {
                rev = new ResourceEntry[0];
            }
        } else {
            rev = new ResourceEntry[0];
        }

        return rev;
    }

    public static ResourceEntry parse(String str) {
        ResourceEntry rev = null;
        if(str != null && str.length() > 0) {
            String[] parts = Strings.split(str);
            if(parts.length >= 6) {
                try {
                    String name = parts[0];
                    long size = Long.parseLong(parts[1]);
                    int category = Integer.parseInt(parts[2]);
                    int width = Integer.parseInt(parts[3]);
                    int height = Integer.parseInt(parts[4]);
                    String md5 = parts[5];
                    rev = new ResourceEntry(name, size, category, md5, width, height);
                } catch (Throwable e) {
                    rev = null;
                }
            }
        }

        return rev;
    }
}
