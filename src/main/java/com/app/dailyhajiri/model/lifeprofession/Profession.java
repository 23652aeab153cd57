/*
 * Holds one element of the "profession" array: its name, its "professioncode" and a "role", all
 * strings that Gson fills and getters return. ProfessionLogs holds a list of these.
 */
package com.app.dailyhajiri.model.lifeprofession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profession {

    @SerializedName("profession")
    @Expose
    private String profession;
    @SerializedName("professioncode")
    @Expose
    private String professioncode;
    @SerializedName("role")
    @Expose
    private String role;

    public String getProfession() {
        return profession;
    }

    public String getProfessioncode() {
        return professioncode;
    }

    public String getRole() {
        return role;
    }
}
