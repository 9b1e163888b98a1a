// Stand-in for FirebaseRemoteConfigSettings: built with a minimum fetch interval, which the stand-in ignores.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // Drops the interval; the real settings object keeps it and has its getter.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
