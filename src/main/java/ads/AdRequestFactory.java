/*
 * Builds the request builder used by the AdMob banner loads, adding the npa extra set to 1 through
 * AdMobAdapter whenever ConsentManager reports consent not checked.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public static AdRequest.Builder createAdRequestBuilder(Context context) {
        Bundle extras = new Bundle();
        if (!ConsentManager.isConsentChecked(context)) {
            extras.putString("npa", "1");
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
