// Stand-in for AppLovinSdkConfiguration: the (empty) result of SDK initialisation.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
