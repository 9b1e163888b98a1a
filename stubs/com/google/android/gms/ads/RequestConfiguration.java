// Stand-in for AdMob RequestConfiguration: built from test device ids, which the stand-in ads ignore.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {
        /**
         * Ignores the ids; AdMob applies them to later requests.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
