/*
 * Gson reads a JSON object's "success" string and its "users" array into a list of User, and each
 * getter returns the field as Gson set it.
 */
package com.app.dailyhajiri.model.admin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminLog {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("users")
    @Expose
    private List<User> users;

    public String getSuccess() {
        return success;
    }

    public List<User> getUsers() {
        return users;
    }
}
