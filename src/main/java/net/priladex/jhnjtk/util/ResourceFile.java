package net.priladex.jhnjtk.util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceFile {
    final int versionCode;
    final String versionName;
    final FileMeta fileInfo;
    AppOffer owner;

    private ResourceFile(AppOffer owner, JSONObject obj) {
        this.owner = owner;

        this.versionCode = obj.optInt("");
        this.versionName = obj.optString("ak_versionName");
        this.fileInfo = FileMeta.parse(obj.optString("ak_hfile"));
    }

    private String getFileName() {
        return this.fileInfo.resolve("");
    }

    public static ResourceFile parse(AppOffer owner, JSONObject obj) {
        try {
            return obj != null?new ResourceFile(owner, obj):null;
        } catch (Throwable e) {
            return null;
        }
    }

    final File getFile() {
        return new File(Storage.getSDHome(), "" + this.getFileName());
    }

    final boolean isComplete() {
        File file = this.getFile();
        return file.exists() && file.length() == this.fileInfo.size;
    }

    final boolean matchesFile(File f) {
        return f.exists() && f.length() == this.fileInfo.size && f.getName().equals(this.getFileName());
    }

    public final JSONObject toJson() {
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            obj.put("", this.versionCode);
            obj.put("", this.owner.offerId);
            obj.put("o_pkg_name", this.owner.packageName);
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }
}
