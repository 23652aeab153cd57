/*
 * Gson reads a registration answer's "register" string and its "code" string. AppTestSupport's
 * registerOwner reads the same "code" key.
 */
package com.app.dailyhajiri.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterLog {

    @SerializedName("register")
    @Expose
    private String register;
    @SerializedName("code")
    @Expose
    private String code;

    public String getRegister() {
        return register;
    }

    public String getCode() {
        return code;
    }
}
