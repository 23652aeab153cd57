/*
 * Wraps the single nested JSON object under the key deviceregisteration, which Gson maps into a
 * Deviceregisteration. If that key is missing, the getter returns null.
 */
package com.app.dailyhajiri.model.appinstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInstallLogs {
    @SerializedName("deviceregisteration")
    @Expose
    private Deviceregisteration deviceregisteration;

    public Deviceregisteration getDeviceregisteration() {
        return deviceregisteration;
    }

    public void setDeviceregisteration(Deviceregisteration deviceregisteration) {
        this.deviceregisteration = deviceregisteration;
    }
}
