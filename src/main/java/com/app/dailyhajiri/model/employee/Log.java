/*
 * Gson maps one log record's "id", "logtime", "lati" and "logi" keys onto String fields. The time
 * and coordinates stay text, so any numeric use must parse them first.
 */
package com.app.dailyhajiri.model.employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Log {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("logtime")
    @Expose
    private String logtime;
    @SerializedName("lati")
    @Expose
    private String lati;
    @SerializedName("logi")
    @Expose
    private String logi;

    public String getId() {
        return id;
    }

    public String getLogtime() {
        return logtime;
    }

    public String getLati() {
        return lati;
    }

    public String getLogi() {
        return logi;
    }
}
