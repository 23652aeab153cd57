/*
 * Keeps the signed-in user's phone, name, company, code and role, an intro-done flag, and a
 * SHA-256 hex digest of the password in the private "userpreference" file. Every setter commits
 * synchronously through one shared editor, and missing keys read as "" or false. clearusersession
 * empties the file in one commit.
 */
package com.app.dailyhajiri.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

public class UserSession {
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String code,role,fullname,company,password,phone;

    public UserSession(Context context){
        this.context=context;
        sharedPreferences=context.getSharedPreferences("userpreference",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }



    public Boolean getIntrodone() {
        return sharedPreferences.getBoolean("intro",false);
    }

    public void setIntrodone(Boolean splashvalue) {
        editor.putBoolean("intro",splashvalue);
        editor.commit();
    }




    public String getPhone() {
        return sharedPreferences.getString("phone","");
    }

    public void setPhone(String phone) {
        editor.putString("phone",phone);
        editor.commit();
    }


    /**
     * Returns what setPassword stored, the lowercase hex digest, so a password check must digest
     * the candidate the same way and compare the strings.
     */
    public String getPassword() {
        return sharedPreferences.getString("password","");
    }

    public void setPassword(String password) {
        // Only a SHA-256 digest is kept, so the preferences never hold the password itself.
        editor.putString("password",digest(password));
        editor.commit();
    }

    /**
     * Encodes the password as UTF-8, hashes it with SHA-256 and prints each of the 32 bytes as two
     * lowercase hex digits, giving 64 characters; for example, a byte of 10 becomes "0a". Null
     * passes through as null, and any exception from the algorithm lookup or the encoding is
     * rethrown unchecked.
     */
    private static String digest(String password) {
        if (password == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }



    public String getFullname() {
        return sharedPreferences.getString("fullname","");
    }

    public void setFullname(String fullname) {
        editor.putString("fullname",fullname);
        editor.commit();
    }

    public String getCompany() {
        return sharedPreferences.getString("company","");
    }

    public void setCompany(String company) {
        editor.putString("company",company);
        editor.commit();
    }



    public String getCode() {
        return sharedPreferences.getString("code","");
    }

    public void setCode(String code) {
        editor.putString("code",code);
        editor.commit();
    }


    public String getRole() {
        return sharedPreferences.getString("role","");
    }

    public void setRole(String role) {
        editor.putString("role",role);
        editor.commit();
    }


    public void clearusersession(){
        editor.clear();
        editor.commit();
    }

}
