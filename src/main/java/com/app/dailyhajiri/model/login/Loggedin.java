/*
 * Carries the user record nested under "loggedin" in a login answer: phone, password, fullname,
 * company, role and code, all as strings. LoginResponse holds it next to its "login" string. Each
 * getter returns its field as Gson set it, and a field whose key is absent stays null.
 */
package com.app.dailyhajiri.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Loggedin {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("code")
    @Expose
    private String code;

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getFullname() {
        return fullname;
    }

    public String getCompany() {
        return company;
    }

    public String getRole() {
        return role;
    }

    public String getCode() {
        return code;
    }
}
