// Stand-in for AppLovin MAX MaxAd: the ad object the listeners get; revenue is a plain number.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();

    String getRevenuePrecision();
}
