/*
 * Gson reads a "done" string and a nested "status" object into the Status type of the checktoday
 * package, and getters return both.
 */
package com.app.dailyhajiri.model.checktoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAttendence {

    @SerializedName("done")
    @Expose
    private String done;
    @SerializedName("status")
    @Expose
    private Status status;

    public String getDone() {
        return done;
    }

    public Status getStatus() {
        return status;
    }
}
