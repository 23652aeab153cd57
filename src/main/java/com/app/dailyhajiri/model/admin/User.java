/*
 * Holds one record that Gson reads from or writes to JSON. Each field is a String bound by
 * @SerializedName to the JSON key with the same spelling. Gson fills the fields by reflection, and
 * app code then uses the getters and setters to read or edit the record; none of them converts,
 * checks or derives anything. A key absent from the JSON leaves its field null, so any getter can
 * return null.
 */
package com.app.dailyhajiri.model.admin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and Gson uses it to
 * create the object before setting fields. Declaring only a constructor with arguments would
 * remove it, and Gson would then create instances without running any constructor.
 */
public class User {

    @SerializedName("logid")
    @Expose
    private String logid;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * The intime, intimedate, intimemonth and intimeyear strings are kept as received, as are
     * their outtime counterparts. Nothing here parses them or checks that they agree with each
     * other.
     */
    @SerializedName("intime")
    @Expose
    private String intime;
    @SerializedName("intimedate")
    @Expose
    private String intimedate;

    @SerializedName("intimemonth")
    @Expose
    private String intimemonth;
    @SerializedName("intimeyear")
    @Expose
    private String intimeyear;

    @SerializedName("inattendencetime")
    @Expose
    private String inattendencetime;
    @SerializedName("inattendencedate")
    @Expose
    private String inattendencedate;

    @SerializedName("outtime")
    @Expose
    private String outtime;
    @SerializedName("outtimedate")
    @Expose
    private String outtimedate;

    @SerializedName("outtimemonth")
    @Expose
    private String outtimemonth;
    @SerializedName("outtimeyear")
    @Expose
    private String outtimeyear;

    @SerializedName("outattendencetime")
    @Expose
    private String outattendencetime;
    @SerializedName("outattendencedate")
    @Expose
    private String outattendencedate;

    /**
     * The lat and lon values are text, not doubles. Gson's string adapter reads a JSON number such
     * as 27.7 as "27.7", so callers must parse it before numeric use, and a JSON object or array
     * under this key makes Gson throw.
     */
    @SerializedName("intimelat")
    @Expose
    private String intimelat;
    @SerializedName("intimelon")
    @Expose
    private String intimelon;

    @SerializedName("inattendenceplace")
    @Expose
    private String inattendenceplace;
    @SerializedName("outtimelat")
    @Expose
    private String outtimelat;
    @SerializedName("outtimelon")
    @Expose
    private String outtimelon;

    @SerializedName("outattendenceplace")
    @Expose
    private String outattendenceplace;
    /**
     * workinghours is stored as received and is not computed from the intime and outtime fields,
     * so it can disagree with them.
     */
    @SerializedName("workinghours")
    @Expose
    private String workinghours;

    public String getLogid() {
        return logid;
    }

    public void setLogid(String logid) {
        this.logid = logid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIntimedate() {
        return intimedate;
    }

    public void setIntimedate(String intimedate) {
        this.intimedate = intimedate;
    }

    public String getIntimemonth() {
        return intimemonth;
    }

    public void setIntimemonth(String intimemonth) {
        this.intimemonth = intimemonth;
    }

    public String getIntimeyear() {
        return intimeyear;
    }

    public void setIntimeyear(String intimeyear) {
        this.intimeyear = intimeyear;
    }

    public String getInattendencetime() {
        return inattendencetime;
    }

    public void setInattendencetime(String inattendencetime) {
        this.inattendencetime = inattendencetime;
    }

    public String getInattendencedate() {
        return inattendencedate;
    }

    public void setInattendencedate(String inattendencedate) {
        this.inattendencedate = inattendencedate;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public String getOuttimedate() {
        return outtimedate;
    }

    public void setOuttimedate(String outtimedate) {
        this.outtimedate = outtimedate;
    }

    public String getOuttimemonth() {
        return outtimemonth;
    }

    public void setOuttimemonth(String outtimemonth) {
        this.outtimemonth = outtimemonth;
    }

    public String getOuttimeyear() {
        return outtimeyear;
    }

    public void setOuttimeyear(String outtimeyear) {
        this.outtimeyear = outtimeyear;
    }

    public String getOutattendencetime() {
        return outattendencetime;
    }

    public void setOutattendencetime(String outattendencetime) {
        this.outattendencetime = outattendencetime;
    }

    public String getOutattendencedate() {
        return outattendencedate;
    }

    public void setOutattendencedate(String outattendencedate) {
        this.outattendencedate = outattendencedate;
    }

    public String getIntimelat() {
        return intimelat;
    }

    public void setIntimelat(String intimelat) {
        this.intimelat = intimelat;
    }

    public String getIntimelon() {
        return intimelon;
    }

    public void setIntimelon(String intimelon) {
        this.intimelon = intimelon;
    }

    public String getInattendenceplace() {
        return inattendenceplace;
    }

    public void setInattendenceplace(String inattendenceplace) {
        this.inattendenceplace = inattendenceplace;
    }

    public String getOuttimelat() {
        return outtimelat;
    }

    public void setOuttimelat(String outtimelat) {
        this.outtimelat = outtimelat;
    }

    public String getOuttimelon() {
        return outtimelon;
    }

    public void setOuttimelon(String outtimelon) {
        this.outtimelon = outtimelon;
    }

    public String getOutattendenceplace() {
        return outattendenceplace;
    }

    public void setOutattendenceplace(String outattendenceplace) {
        this.outattendenceplace = outattendenceplace;
    }

    public String getWorkinghours() {
        return workinghours;
    }

    /**
     * Setters store the argument unchanged, including null or an empty string, and never touch
     * related fields.
     */
    public void setWorkinghours(String workinghours) {
        this.workinghours = workinghours;
    }


}
