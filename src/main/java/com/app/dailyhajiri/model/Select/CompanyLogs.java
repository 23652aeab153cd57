/*
 * Gson fills the "status" and "company" strings of a JSON object into these fields, which have
 * getters but no setters.
 */
package com.app.dailyhajiri.model.Select;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyLogs {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("company")
    @Expose
    private String company;

    public String getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }
}
