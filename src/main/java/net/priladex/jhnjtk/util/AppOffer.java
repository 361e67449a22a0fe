package net.priladex.jhnjtk.util;

public final class AppOffer {
    public final String offerId;
    public final String packageName;

    public AppOffer(String offerId, String packageName) {
        this.offerId = offerId;
        this.packageName = packageName;
    }
}
