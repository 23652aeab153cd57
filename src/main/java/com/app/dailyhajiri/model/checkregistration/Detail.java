/*
 * Holds one entry of the "details" array: id, phone, password, company, fullname and code, each
 * kept as a String as the JSON carries it. Gson fills the private fields by reflection, matching
 * the @SerializedName keys, and the getters return them unchanged. A key the JSON leaves out
 * leaves its field null.
 */
package com.app.dailyhajiri.model.checkregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("code")
    @Expose
    private String code;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getCompany() {
        return company;
    }

    public String getFullname() {
        return fullname;
    }

    public String getCode() {
        return code;
    }
}
