// Stand-in for Firebase Messaging's received message: its sender, its data and its notification
// part, if it has one.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    /** A message's notification part. */
    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        /** The body. */
        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A message; a null body means it has no notification part. */
    public RemoteMessage(String from, Map<String, String> data, String body) {
        this.from = from;
        this.data = data;
        this.notification = body == null ? null : new Notification(body);
    }

    /** The sender. */
    public String getFrom() {
        return from;
    }

    /** The data. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null when there is none. */
    public Notification getNotification() {
        return notification;
    }
}
