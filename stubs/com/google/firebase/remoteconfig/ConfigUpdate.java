// Stand-in for Firebase Remote Config ConfigUpdate: the keys of a real-time update.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
