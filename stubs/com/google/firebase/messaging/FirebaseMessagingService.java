// Stand-in for Firebase Messaging's service: the push service that would deliver messages is not
// here; a subclass overrides onMessageReceived, which the caller invokes with a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dontopen.amv;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(amv message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
