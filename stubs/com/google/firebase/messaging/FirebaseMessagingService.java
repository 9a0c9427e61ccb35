// Stand-in for Firebase Messaging's service: the push service that would deliver messages is not
// here; a subclass overrides onMessageReceived, which the caller invokes with a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
