/*
 * Stores one attendance record in the private "attendancepreference" file: check-in and check-out
 * times, places, coordinates, session labels, working hours, a switch flag, a date and an
 * attendance id. Each setter puts one key through a shared editor and commits synchronously, so a
 * getter called right after sees the value. A missing key reads as "" or false. The entry value
 * alone lives only in this object's memory field. clearattendancesession wipes the whole file at
 * once.
 */
package com.app.dailyhajiri.session;

import android.content.Context;
import android.content.SharedPreferences;

public class AttendanceSession {
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String intimelatitude, intimelongitude,intime,outtime,intimeplace,outtimeplace,intimeentry,workinghours,sessionin,sessionout,outtimelatitude,outtimelongitude;
    String userattendenceid,today;
    Boolean switchvalue;
    /**
     * Opens the file and creates the one editor that every setter reuses. Because the data lives
     * in the preferences file, separate instances built on the same file see the same values.
     */
    public AttendanceSession(Context context){
        this.context=context;
        sharedPreferences=context.getSharedPreferences("attendancepreference",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }


    public String getIntime() {
        return sharedPreferences.getString("intime","");
    }

    public void setIntime(String intime) {
        editor.putString("intime",intime);
        editor.commit();
    }


    public String getOuttime() {
        return sharedPreferences.getString("outtime","");
    }

    public void setOuttime(String outtime) {
        editor.putString("outtime",outtime);
        editor.commit();
    }

    public String getIntimeplace() {
        return sharedPreferences.getString("intimeplace","");
    }

    public void setIntimeplace(String intimeplace) {
        editor.putString("intimeplace",intimeplace);
        editor.commit();
    }

    public String getOuttimeplace() {
        return sharedPreferences.getString("outtimeplace","");
    }

    public void setOuttimeplace(String outtimeplace) {
        editor.putString("outtimeplace",outtimeplace);
        editor.commit();
    }

    /**
     * Unlike the other getters, this reads the in-memory field and not the file. It returns null
     * on a fresh instance until setIntimeentry is called on that same instance.
     */
    public String getIntimeentry() {
       return intimeentry;
    }

    public void setIntimeentry(String intimeentry) {
        this.intimeentry = intimeentry;
    }

    public String getWorkinghours() {
        return sharedPreferences.getString("workinghours","");
    }

    public void setWorkinghours(String workinghours) {
        editor.putString("workinghours",workinghours);
        editor.commit();
    }


    public String getSessionin() {
        return sharedPreferences.getString("sessionin","");
    }

    public void setSessionin(String sessionin) {
        editor.putString("sessionin",sessionin);
        editor.commit();
    }

    public String getSessionout() {
        return sharedPreferences.getString("sessionout","");
    }

    public void setSessionout(String sessionout) {
        editor.putString("sessionout",sessionout);
        editor.commit();
    }

    /**
     * A missing key reads as false, so a cleared or new session starts with the switch off.
     */
    public Boolean getSwitchvalue() {
        return sharedPreferences.getBoolean("switchvalue",false);
    }

    public void setSwitchvalue(Boolean switchvalue) {
        editor.putBoolean("switchvalue",switchvalue);
        editor.commit();
    }

    public String getToday() {
        return sharedPreferences.getString("today","");
    }

    public void setToday(String today) {
        editor.putString("today",today);
        editor.commit();
    }

    public String getUserattendenceid() {
        return sharedPreferences.getString("userattendenceid","");
    }

    public void setUserattendenceid(String userattendenceid) {
        editor.putString("userattendenceid",userattendenceid);
        editor.commit();
    }

    public String getIntimelatitude() {
        return sharedPreferences.getString("intimelatitude","");
    }

    public void setIntimelatitude(String intimelatitude) {
        editor.putString("intimelatitude",intimelatitude);
        editor.commit();
    }

    public String getIntimelongitude() {
        return sharedPreferences.getString("intimelongitude","");

    }

    public void setIntimelongitude(String intimelongitude) {
        editor.putString("intimelongitude",intimelongitude);
        editor.commit();
    }


    public String getOuttimelatitude() {
        return sharedPreferences.getString("outtimelatitude","");

    }

    public void setOuttimelatitude(String outtimelatitude) {
        editor.putString("outtimelatitude",outtimelatitude);
        editor.commit();
    }

    public String getOuttimelongitude() {
        return sharedPreferences.getString("outtimelongitude","");
    }

    public void setOuttimelongitude(String outtimelongitude) {
        editor.putString("outtimelongitude",outtimelongitude);
        editor.commit();
    }

    /**
     * Removes every key in the file, including ones this class does not name, and commits in the
     * same call. Afterwards each string getter returns "" and getSwitchvalue returns false. The
     * in-memory entry value is left unchanged.
     */
    public void clearattendancesession(){
        editor.clear();
        editor.commit();
    }
}
