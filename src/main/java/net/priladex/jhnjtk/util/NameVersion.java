package net.priladex.jhnjtk.util;

import org.json.JSONException;
import org.json.JSONObject;

final class NameVersion {
    final String name;
    final int version;

    NameVersion(String n, int v) {
        this.name = n;
        this.version = v;
    }

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.putOpt("name", this.name);
            obj.putOpt("version", this.version);
            return obj;
        } catch (JSONException e) {
            return obj;
        }
    }
}
