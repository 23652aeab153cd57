/*
 * Keeps two app-wide strings, the current activity and the logout role, in the private
 * "apppreference" file, so they survive restarts and are the same for every instance opened on
 * that file. Each setter writes synchronously with commit, and each getter returns "" when unset.
 */
package com.app.dailyhajiri.session;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSession {
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    String currrentactivity,logoutrole;


    public AppSession(Context context){
        this.context=context;
        sharedPreferences=context.getSharedPreferences("apppreference",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }


    public String getCurrrentactivity() {
        return sharedPreferences.getString("currrentactivity","");
    }

    public void setCurrrentactivity(String currrentactivity) {
        editor.putString("currrentactivity",currrentactivity);
        editor.commit();
    }

    public String getLogoutrole() {
        return sharedPreferences.getString("logoutrole","");
    }

    public void setLogoutrole(String logoutrole) {
        editor.putString("logoutrole",logoutrole);
        editor.commit();
    }
}
