// Stand-in for Yandex AppMetrica YandexMetrica: reported events and ad revenue go to android.util.Log (tag "AppMetrica").
package com.yandex.metrica;

import android.util.Log;

public final class YandexMetrica {

    public static void reportEvent(String eventName) {
        Log.i("AppMetrica", "event " + eventName);
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        Log.i("AppMetrica", "ad revenue " + adRevenue);
    }
}
