/*
 * Gson reads the "status" string and the "profession" array into a list of Profession. The getter
 * returns that list itself, or null if the key is absent.
 */
package com.app.dailyhajiri.model.lifeprofession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionLogs {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("profession")
    @Expose
    private List<Profession> profession;

    public String getStatus() {
        return status;
    }

    public List<Profession> getProfession() {
        return profession;
    }
}
