/*
 * Maps one JSON object onto String fields, using the key in each @SerializedName, with a getter
 * and setter per field. Its keys match those of checktoday's Status, except that it has userid and
 * username where Status has fullname and logid, and it has no place keys. The two classes share no
 * code, so a key added to one is not added to the other. Values are never parsed: a JSON number is
 * stored as its text, and an absent key leaves the field null.
 */
package com.app.dailyhajiri.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields reflectively, so the setters only matter to code that builds a record by
 * hand.
 */
public class My {


    /**
     * id and userid are separate keys. Nothing here links them, so code must read whichever one it
     * needs.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The in date arrives as three separate text parts: date, month and year. This class neither
     * joins nor checks them, and the out date below is split the same way.
     */
    @SerializedName("intimedate")
    @Expose
    private String intimedate;
    @SerializedName("intimemonth")
    @Expose
    private String intimemonth;
    @SerializedName("intimeyear")
    @Expose
    private String intimeyear;
    /**
     * inattendencetime and inattendencedate are kept apart from the split parts. They are not
     * cross-checked against intimedate, intimemonth or intimeyear.
     */
    @SerializedName("inattendencetime")
    @Expose
    private String inattendencetime;
    @SerializedName("inattendencedate")
    @Expose
    private String inattendencedate;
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
     * The lat and lon values stay strings, which avoids rounding during decoding. Code that needs
     * numbers must parse them and handle null or malformed text.
     */
    @SerializedName("intimelat")
    @Expose
    private String intimelat;
    @SerializedName("intimelon")
    @Expose
    private String intimelon;
    @SerializedName("outtimelat")
    @Expose
    private String outtimelat;
    @SerializedName("outtimelon")
    @Expose
    private String outtimelon;
    /**
     * workinghours is stored as sent and is not derived here from the in and out times.
     */
    @SerializedName("workinghours")
    @Expose
    private String workinghours;
    /**
     * intime and outtime are declared last, but Gson binds them by name, so their position does
     * not matter.
     */
    @SerializedName("intime")
    @Expose
    private String intime;
    @SerializedName("outtime")
    @Expose
    private String outtime;

    /**
     * Each accessor touches only its own field with no validation, so passing null to a setter
     * clears that field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getWorkinghours() {
        return workinghours;
    }

    public void setWorkinghours(String workinghours) {
        this.workinghours = workinghours;
    }
}
