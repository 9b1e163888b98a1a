// Stand-in for AppLovin MAX MaxAdRevenueListener: receives the ad whose (plain) revenue was paid.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
