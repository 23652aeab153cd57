/*
 * Gson reads a "status" string and a "my" array into a list of My. The getter returns that list
 * itself, or null if the key is absent.
 */
package com.app.dailyhajiri.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("my")
    @Expose
    private List<My> my;

    public String getStatus() {
        return status;
    }

    public List<My> getMy() {
        return my;
    }
}
