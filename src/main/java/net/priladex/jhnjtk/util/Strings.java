// Stand-in: decode() takes the place of the decoder of the code's hidden strings.
// It decodes nothing: it returns the bytes read as UTF-8 and undoes no hiding.
package net.priladex.jhnjtk.util;

public final class Strings {
    public static String decode(byte[] bytes) {
        return new String(bytes, StringUtils.UTF8);
    }

    // Splits one record into its fields at each '|', keeping empty fields.
    public static String[] split(String str) {
        return str.split("\\|", -1);
    }
}
