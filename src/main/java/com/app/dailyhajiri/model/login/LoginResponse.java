/*
 * Gson reads the "login" string and the nested "loggedin" object into a Loggedin, so a single
 * parse yields both the result and the user record.
 */
package com.app.dailyhajiri.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("loggedin")
    @Expose
    private Loggedin loggedin;

    public String getLogin() {
        return login;
    }

    public Loggedin getLoggedin() {
        return loggedin;
    }
}
