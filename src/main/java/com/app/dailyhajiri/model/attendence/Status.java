/*
 * Maps one JSON object to fields for Gson by @SerializedName, carrying the same String fields as
 * the admin User model plus id and done. Gson sets the fields by reflection on an instance made
 * with the implicit no-argument constructor. App code then reads or edits them through the getters
 * and setters, none of which converts or validates. Any key missing from the JSON leaves its field
 * null.
 */
package com.app.dailyhajiri.model.attendence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("logid")
    @Expose
    private String logid;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * id is typed Object, so Gson picks the runtime type from the JSON value. A string stays a
     * String, a number becomes a Double under the default number policy (12 comes back as 12.0),
     * and a nested object becomes a map. Code that casts the getter's result must handle each of
     * these cases.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * The time and date parts are separate strings copied as received. Nothing here parses them or
     * checks that intimedate, intimemonth and intimeyear describe one day.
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
     * The lat and lon fields are strings. Gson's string adapter turns a JSON number like 85.3 into
     * "85.3", so callers must parse it before numeric use, and a JSON object or array under these
     * keys makes Gson throw.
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
     * workinghours is taken as received and not derived from intime and outtime, so it can
     * disagree with them.
     */
    @SerializedName("workinghours")
    @Expose
    private String workinghours;

    /**
     * done is text, so a JSON boolean true reads as "true" and callers must compare strings. When
     * the key is absent, it is null.
     */
    @SerializedName("done")
    @Expose
    private String done;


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

    /**
     * Returns either the object Gson built for id, whose class depends on the JSON value, or
     * whatever was last passed to setId.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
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

    public void setWorkinghours(String workinghours) {
        this.workinghours = workinghours;
    }

    public String getDone() {
        return done;
    }

    /**
     * Like every setter here, stores the value unchanged with no check, so null or an empty string
     * is accepted.
     */
    public void setDone(String done) {
        this.done = done;
    }
}
