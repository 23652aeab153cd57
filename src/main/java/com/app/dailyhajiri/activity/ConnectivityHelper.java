/*
 * Answers three questions from platform services: whether the GPS provider is enabled, whether
 * wifi or mobile data is connected or connecting, and whether GPS and a fully connected wifi or
 * mobile network are both present. The first two checks also store their answer in a field, while
 * the combined check stores nothing.
 */
package com.app.dailyhajiri.activity;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//this class is responsible for checking our
//both internet enviorment and gps locaion service
public class ConnectivityHelper {
    /**
     * Each field holds the last answer of its check and stays null until that check has run once.
     */
    Boolean locationconn;
    Boolean internetconn;


    //method to check gps location is able
    public boolean checkforlocation(Context mContext){
        final LocationManager manager = (LocationManager) mContext.getSystemService( Context.LOCATION_SERVICE );
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
           locationconn=true;
            return true;
        }else {
            locationconn=false;
            return false;
        }
    }

    //method for checking internet status
    public boolean checkforinternet(Context mcontext){
    ConnectivityManager cm =
                (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wifi and mobile are queried by type, so other network types are never looked at.
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A device without a wifi or mobile radio has no NetworkInfo for it.
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) ||
                (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting());
         if (isConnected==true){
            internetconn=true;
            return  true;
        }else {
            internetconn=false;
             return false;

        }
    }


    /**
     * Uses isConnected where checkforinternet uses isConnectedOrConnecting, so a network that is
     * still connecting counts as online there but not here; for example, GPS on with wifi still
     * connecting gives false.
     */
    public Boolean connectivitybeforeattendnnce(Context mContext){
        final LocationManager manager = (LocationManager) mContext.getSystemService( Context.LOCATION_SERVICE );
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if ( manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && ((activeNetwork != null && activeNetwork.isConnected()) || (mobileNetwork != null && mobileNetwork.isConnected())))
    {
        return  true;
    }else {
        return  false;
    }
    }


}
