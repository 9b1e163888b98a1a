// Stand-in for Firebase RemoteMessage: built from an FCM bundle (or the Builder); data are the plain
// keys, the notification comes from "gcm.notification.title" / "gcm.notification.body".
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * Only title and body are read; the Firebase Notification also carries fields such as icon and
     * channel id.
     */
    public Notification getNotification() {
        if (bundle.getString("gcm.notification.title") == null && bundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}
