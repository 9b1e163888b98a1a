/*
 * parse looks at the store first and opens an InstallReferrerClient connection only when no
 * referrer is stored yet. The listener saves the referrer on an OK response and then calls onDone,
 * which SdkBootstrap uses to open the attribution gate. save reads the referrer as a URL query and
 * copies chosen parameters into the store.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the install referrer from the Play Store and stores it and its query parameters in the
 * AttributionStore. The callback runs once the read ends, whether it worked or not; once a
 * referrer has been stored, later starts run it at once.
 */
public class ReferrerParser {
    private final Context context;
    private final AttributionStore store;

    public ReferrerParser(Context context, AttributionStore store) {
        this.context = context;
        this.store = store;
    }

    public void parse(Runnable onDone) {
        // A stored non-empty referrer means an earlier start already read it, so no connection is
        // opened.
        if (!store.getReferrerUrl().isEmpty()) {
            onDone.run();
            return;
        }
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        // An error while reading is recorded to Crashlytics, and the callback
                        // below still runs, so a failed read does not hold the gate shut.
                        save(client.getInstallReferrer().getInstallReferrer());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    client.endConnection();
                }
                // Runs for every response code; on a code other than OK nothing is saved.
                onDone.run();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    private void save(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        // The "?" prefix lets the raw referrer parse as a query: "utm_source=ads&utm_medium=cpc"
        // gives utm_source=ads and utm_medium=cpc. For a repeated name the first value is kept.
        Uri query = Uri.parse("?" + referrer);
        Map<String, String> params = new HashMap<>();
        for (String name : query.getQueryParameterNames()) {
            params.put(name, query.getQueryParameter(name));
        }
        // The setters below get null for any parameter the referrer lacks.
        store.setReferrerUrl(referrer);
        store.saveParams(params);
        // The Play Store's own referrer names an organic install by its utm_medium.
        store.setSource(params.containsKey("src") ? params.get("src") : params.get("utm_medium"));
        store.setConversionId(params.get("cnv_id"));
        store.setSrvId(params.get("srv_id"));
        store.setGclid(params.get("gclid"));
        store.setZoneId(params.get("zone_id"));
        store.setSenId(params.get("sen"));
        store.setCountry(params.get("country"));
    }
}
