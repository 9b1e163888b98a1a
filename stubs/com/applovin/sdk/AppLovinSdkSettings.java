// Stand-in for AppLovinSdkSettings: keeps the verbose flag and the test device ids for toString.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdkSettings {
    private boolean verboseLogging;
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds = new ArrayList<>(ids);
    }

    @Override
    public String toString() {
        return "AppLovinSdkSettings{isVerboseLoggingEnabled=" + verboseLogging
                + ", testDeviceAdvertisingIds=" + testDeviceAdvertisingIds + "}";
    }
}
