package net.priladex.jhnjtk.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class StringUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Charset UTF16BE = Charset.forName("UTF-16BE");
    public static final String[] EMPTY_ARRAY = new String[0];
    private static final Pattern EMPTY_PATTERN = Pattern.compile("");

    public static String ensureTrailingSlash(String url) {
        return url == null ? "/" : url.length() == 0 ? "/" : url.charAt(url.length() - 1) != '/' ? url + "/" : url;
    }

    public static String concatAll(String... parts) {
        StringBuilder output = new StringBuilder();
        for(String part : parts) {
            if(part != null) {
                output.append(part);
            }
        }

        return output.toString();
    }

    private static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    public static byte[] toUtf8Bytes(String str) {
        if(str != null && str.length() > 0) {
            try {
                return str.getBytes("UTF-8");
            } catch (Throwable e) {
            }
        }

        return EmptyBytes.bytes;
    }

    public static String formatSize(long size) {
        return size <= 0L ? "" : (size > 1073741824L ? BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1073741824L), 2, RoundingMode.HALF_UP) + "" : (size > 1048576L ? BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1048576L), 2, RoundingMode.HALF_UP) + "" : (size > 1024L ? BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1024L), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP) + "" : size + "")));
    }

    public static String joinPaths(Object... paths) {
        StringBuilder path = new StringBuilder();
        for(Object obj : paths) {
            if(obj != null) {
                String part = obj.toString();
                if(!isEmpty(part)) {
                    int idx = path.length();
                    if(idx > 0) {
                        if(path.charAt(idx - 1) == '/') {
                            if(part.charAt(0) == '/') {
                                path.append(part, 1, part.length());
                            } else {
                                path.append(part);
                            }
                        } else {
                            if(part.charAt(0) != '/') {
                                path.append('/');
                            }

                            path.append(part);
                        }
                    } else {
                        path.append(part);
                    }
                }
            }
        }

        return path.toString();
    }

    public static String firstNonBlank(String... values) {
        for(String s : values) {
            if(isNotBlank(s)) {
                return s;
            }
        }

        return "";
    }

    public static boolean isNotBlank(CharSequence cs) {
        if(isEmpty(cs)) {
            return false;
        } else {
            int strLen = cs.length();

            for(int i = 0; i < strLen; ++i) {
                if(!Character.isWhitespace(cs.charAt(i))) {
                    return true;
                }
            }

            return false;
        }
    }

    public static boolean hasText(String str) {
        return str != null && str.length() > 0;
    }

    // Encodes each nibble of the UTF-8 bytes as a letter from 'g' to 'v'.
    public static String toHex(String str) {
        String rev = "";
        byte[] bytes = toUtf8Bytes(str);
        if(bytes == null) {
            rev = "";
        } else if(bytes.length == 0) {
            rev = "";
        } else {
            char[] rch = new char[bytes.length * 2];
            int j = 0;
            int count = bytes.length;

            for(int i = 0; i < count; ++i) {
                byte b = bytes[i];
                rch[j++] = (char)('g' + (15 & b >> 4));
                rch[j++] = (char)('g' + (15 & b));
            }

            rev = new String(rch);
        }

        return rev;
    }

    public static String trimOrEmpty(String str) {
        return str != null?str.trim():"";
    }
}
