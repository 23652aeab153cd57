/*
 * Starts MainActivity each time a broadcast reaches this receiver, with no check of the intent's
 * action.
 */
package com.app.dailyhajiri.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
ConnectivityHelper connectivityHelper;
    @Override
    public void onReceive(Context context, Intent intent) {
      connectivityHelper=new ConnectivityHelper();
        Intent mainactivity=new Intent(context,MainActivity.class);
        // A receiver's context is not an activity, so the new-task flag is needed to start an
        // activity from here.
        mainactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainactivity);
    }
}
