/*
 * Wraps the private "billing_prefs" SharedPreferences, whose prefs field
 * RegisterSubscriptionRequest reuses; setLoading writes the "is_premium" flag and isLoading reads
 * it back.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored purchase state: premium only after a purchase was seen; false until then. */
public class VerifySubscriptionRequest {
    final SharedPreferences prefs;

    public VerifySubscriptionRequest(Context context) {
        prefs = context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE);
    }

    void setLoading(boolean premium) {
        // apply writes to disk asynchronously, but a following isLoading already sees the new
        // value.
        prefs.edit().putBoolean("is_premium", premium).apply();
    }

    public boolean isLoading() {
        return prefs.getBoolean("is_premium", false);
    }
}
