/*
 * Persists a set of attribution strings and a free-form parameter map in a private
 * SharedPreferences file, with one key per value. The setters are package-private and the getters
 * are public, and both sides use the same keys. The parameter map is stored as a single Gson JSON
 * string. It can be read back as a map or flattened into a Bundle.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AttributionStore {
    private final SharedPreferences prefs;
    private final Gson gson;

    public AttributionStore(Context context) {
        this.prefs = context.getSharedPreferences("source_prefs", Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    /**
     * Each setter uses apply(), which updates the in-memory copy at once and writes to disk
     * asynchronously, so a getter called right after sees the new value.
     */
    void setZoneId(String zoneId) {
        prefs.edit().putString("zone_id_string", zoneId).apply();
    }

    void setSenId(String senId) {
        prefs.edit().putString("sen_id_string", senId).apply();
    }

    public Bundle getParamsBundle() {
        Bundle bundle = new Bundle();
        Map<String, String> params = getParams();
        // An empty map yields an empty bundle; the loop would give the same result, so this only
        // skips it.
        if (params.isEmpty()) {
            return bundle;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public String getConversionId() {
        // Returns null when never set, whereas referrer URL and source fall back to an empty
        // string.
        return prefs.getString("cnv_id_string", null);
    }

    public String getReferrerUrl() {
        return prefs.getString("referrer_url_string", "");
    }

    public String getSource() {
        return prefs.getString("source_string", "");
    }

    void setSource(String source) {
        prefs.edit().putString("source_string", source).apply();
    }

    void setReferrerUrl(String referrerUrl) {
        prefs.edit().putString("referrer_url_string", referrerUrl).apply();
    }

    void setConversionId(String convId) {
        prefs.edit().putString("cnv_id_string", convId).apply();
    }

    public Map<String, String> getParams() {
        String paramsJson = prefs.getString("params_string", null);
        if (paramsJson == null) {
            return new HashMap<>();
        }
        // Parsing uses the raw Map type, so the result is Gson's own map type rather than the
        // HashMap returned when nothing is stored.
        return gson.fromJson(paramsJson, Map.class);
    }

    public String getGclid() {
        return prefs.getString("gclid_string", null);
    }

    void setCountry(String country) {
        prefs.edit().putString("country_string", country).apply();
    }

    void setGclid(String gclid) {
        prefs.edit().putString("gclid_string", gclid).apply();
    }

    public String getSrvId() {
        return prefs.getString("srv_id_string", null);
    }

    void saveParams(Map<String, String> params) {
        // If serialization throws, the exception is sent to Crashlytics and the previously stored
        // JSON is left unchanged.
        try {
            String json = gson.toJson(params);
            prefs.edit().putString("params_string", json).apply();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    void setSrvId(String srvId) {
        prefs.edit().putString("srv_id_string", srvId).apply();
    }

}
