// Stand-in for AppLovin MAX MaxErrorCode: the no-fill error code.
package com.applovin.mediation;

public class MaxErrorCode {
    public static final int NO_FILL = 204;
}
