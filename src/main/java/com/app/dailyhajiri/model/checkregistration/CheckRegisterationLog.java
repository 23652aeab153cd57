/*
 * Gson reads a registration lookup answer: "found" and "role" as strings, and "details" as a list
 * of Detail from the same package. RegisterActivityTest reads the same keys and takes the first
 * details entry.
 */
package com.app.dailyhajiri.model.checkregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckRegisterationLog {

    @SerializedName("found")
    @Expose
    private String found;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("details")
    @Expose
    private List<Detail> details;

    public String getFound() {
        return found;
    }

    public String getRole() {
        return role;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
