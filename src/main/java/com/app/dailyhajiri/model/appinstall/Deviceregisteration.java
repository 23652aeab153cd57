/*
 * Holds the fields of one device JSON object as plain strings, mapped by Gson through
 * @SerializedName. The getters and setters copy values without any check or conversion.
 */
package com.app.dailyhajiri.model.appinstall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Deviceregisteration {

    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("deviceversion")
    @Expose
    private String deviceversion;
    @SerializedName("devicetoken")
    @Expose
    private String devicetoken;
    /**
     * active and done are strings, not booleans. A JSON true arrives as "true", so callers must
     * compare text, and a missing key gives null.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("done")
    @Expose
    private String done;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceversion() {
        return deviceversion;
    }

    public void setDeviceversion(String deviceversion) {
        this.deviceversion = deviceversion;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }
}
