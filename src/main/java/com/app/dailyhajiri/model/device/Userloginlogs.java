/*
 * Wraps the registerdevice reply: Gson reads the object under the exact key DeviceRegistration
 * into one DeviceRegistration, which stays null when that key is absent.
 */
package com.app.dailyhajiri.model.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userloginlogs {

    @SerializedName("DeviceRegistration")
    @Expose
    private DeviceRegistration deviceRegistration;

    public DeviceRegistration getDeviceRegistration() {
        return deviceRegistration;
    }

    public void setDeviceRegistration(DeviceRegistration deviceRegistration) {
        this.deviceRegistration = deviceRegistration;
    }

}
