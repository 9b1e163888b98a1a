// Stand-in for Firebase Remote Config ConfigUpdateListener: told of the keys of a published update.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
