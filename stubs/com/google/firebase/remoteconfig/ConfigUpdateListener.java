// Stand-in for Firebase Remote Config ConfigUpdateListener (the stand-in never pushes updates).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
