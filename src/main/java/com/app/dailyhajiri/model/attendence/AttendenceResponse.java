/*
 * Gson reads the nested "status" object of a JSON answer into a Status, returned by the one
 * getter.
 */
package com.app.dailyhajiri.model.attendence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendenceResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
