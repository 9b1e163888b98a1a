// Stand-in for Yandex AppMetrica AdType: the ad types of an ad revenue report.
package com.yandex.metrica;

public enum AdType {
    NATIVE, BANNER, REWARDED, INTERSTITIAL, MREC, OTHER
}
