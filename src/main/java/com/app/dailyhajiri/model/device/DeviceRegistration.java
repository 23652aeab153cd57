/*
 * Holds the device values that Gson decodes from the nested DeviceRegistration object in a
 * registerdevice reply, one String per key.
 */
package com.app.dailyhajiri.model.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {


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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    /**
     * These fields sit below the accessors, which is harmless: Gson binds by the serialized names,
     * not by declaration order.
     */
    @SerializedName("device")
    @Expose
    private String device;
    @SerializedName("deviceversion")
    @Expose
    private String deviceversion;
    @SerializedName("devicetoken")
    @Expose
    private String devicetoken;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * done is a String, so a JSON true here is stored as the text "true" and must be compared as
     * text.
     */
    @SerializedName("done")
    @Expose
    private String done;

}
