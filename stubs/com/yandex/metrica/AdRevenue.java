// Stand-in for Yandex AppMetrica AdRevenue: a plain value object built by its Builder.
package com.yandex.metrica;

import java.util.Currency;
import java.util.Map;

/**
 * In this stub the revenue is a double and there is no ad placement name, unlike AppMetrica, whose
 * AdRevenue keeps a BigDecimal and also has a placement name.
 */
public final class AdRevenue {
    public final double adRevenue;
    public final Currency currency;
    public final AdType adType;
    public final String adNetwork;
    public final String adUnitId;
    public final String adPlacementId;
    public final String precision;
    public final Map<String, String> payload;

    private AdRevenue(Builder b) {
        adRevenue = b.adRevenue;
        currency = b.currency;
        adType = b.adType;
        adNetwork = b.adNetwork;
        adUnitId = b.adUnitId;
        adPlacementId = b.adPlacementId;
        precision = b.precision;
        payload = b.payload;
    }

    /**
     * This stub offers only the double overload, while AppMetrica also has BigDecimal and micros
     * builders.
     */
    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    @Override
    public String toString() {
        return adRevenue + " " + currency + " type=" + adType + " network=" + adNetwork + " unit=" + adUnitId
                + " placement=" + adPlacementId + " precision=" + precision + " payload=" + payload;
    }

    public static final class Builder {
        private final double adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adNetwork;
        private String adUnitId;
        private String adPlacementId;
        private String precision;
        private Map<String, String> payload;

        Builder(double adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdPlacementId(String adPlacementId) {
            this.adPlacementId = adPlacementId;
            return this;
        }

        public Builder withPrecision(String precision) {
            this.precision = precision;
            return this;
        }

        public Builder withPayload(Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
