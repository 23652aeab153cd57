package com.app.dailyhajiri.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binding is not supported, and onBind always throws UnsupportedOperationException.
 */
public class onMessageReceived extends Service {
    public onMessageReceived() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
