/*
 * Runs the UMP consent flow before ads are requested and stores its outcome in the private
 * "consent_prefs" SharedPreferences file. requestConsent saves the callback and then either
 * answers at once from the stored checked flag or asks UMP for a consent info update. A successful
 * update may load and show the consent form, and closing that form records the result. Every
 * report goes through the callback field, which is null-checked each time, so clearing it silences
 * any later asynchronous result.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.lanbelix.sdk.ads.ConsentFormException;

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;

public class ConsentManager {
    /**
     * onResult carries whether ads may be requested; onFormNeeded fires when a form exists but the
     * status is neither REQUIRED, UNKNOWN, OBTAINED nor NOT_REQUIRED.
     */
    public interface ConsentCallback {
        void onResult(boolean canRequestAds);
        void onFormNeeded();
        void onFormShowing();
        void onFailure(Throwable error);
    }

    private final Activity activity;
    private final Analytics eventLogger;
    @Nullable
    private ConsentCallback callback;
    /**
     * Becomes true on the first requestConsent call; nothing in this class sets it back.
     */
    private boolean requested;
    /**
     * True from just before the form is shown until it is dismissed, and false after a form load
     * error.
     */
    private boolean formShowing;

    public ConsentManager(Activity activity, Analytics eventLogger) {
        this.activity = activity;
        this.eventLogger = eventLogger;
    }

    public boolean getRequested() {
        return requested;
    }

    /**
     * UMP listeners may still fire after this, but they report to no one.
     */
    public void clearCallback() {
        this.callback = null;
    }
    public void requestConsent(ConsentCallback callback){
        this.callback = callback;
        requested = true;
        // Once consent_was_checked is stored, no UMP request is made and the callback gets
        // onResult(false), whatever consent_was_given holds.
        if (isConsentChecked(activity)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // Set tag for under age of consent. Here false means users are not under age of consent.

        ConsentRequestParameters consParams =
                new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
        ConsentInformation consInfo = UserMessagingPlatform.getConsentInformation(activity);
        // Asynchronous: success passes this same ConsentInformation on, and failure goes to
        // onConsentInfoUpdateFailure.
        consInfo.requestConsentInfoUpdate(
                activity,
                consParams,
                () -> onConsentInfoUpdated(consInfo),
                this::onConsentInfoUpdateFailure
        );
    }

    private void onConsentInfoUpdated(ConsentInformation consentInformation) {
        Log.e("Consent", "ConsentStatus = " + consentInformation.getConsentStatus());
        if (consentInformation.isConsentFormAvailable()) {
            Log.e("Consent", "ConsentForm is Available");
            eventLogger.logEvent("consent_form_available");
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ||
                    consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                loadForm();
            } else {
                // Checked is stored before the status is tested, so even the onFormNeeded path
                // makes the next requestConsent return early.
                markConsentChecked(activity);
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED ||
                        consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                    markConsentGiven(activity);
                }else {
                    if(callback != null){
                        callback.onFormNeeded();
                    }
                    return;
                }

                if(callback != null){
                    callback.onResult(true);
                }
            }
        }else {
            // With no form available, consent is treated as given: both flags are stored and the
            // callback gets true.
            Log.e("Consent", "ConsentForm is NOT Available");
            markConsentChecked(activity);
            markConsentGiven(activity);

            if(callback != null){
                callback.onResult(true);
            }
        }
    }

    /**
     * No flag is stored on failure, so a later requestConsent call asks UMP again.
     */
    private void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("TerraSDK", "onConsentInfoUpdateFailure: formError = " + formError.getMessage());
        if(callback != null){
            callback.onFailure(new ConsentFormException(formError.getErrorCode(), formError.getMessage()));
        }
    }

    /**
     * A loaded form goes to showForm and a load error goes to onLoadFormError.
     */
    private void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                activity,
                this::showForm,
                this::onLoadFormError
        );
    }

    private void showForm(ConsentForm consentForm) {
        eventLogger.logEvent("consent_form_showing");
        if(callback != null){
            callback.onFormShowing();
        }

        formShowing = true;
        // The dismissal listener can receive a null FormError, which onFormDismissed allows for.
        consentForm.show(activity,this::onFormDismissed);
    }

    private void onLoadFormError(FormError formError) {
        Log.e("Consent", "loadConsentForm.onError: formError = " + formError.getMessage());
        formShowing = false;

        if(callback != null){
            callback.onFailure(new ConsentFormException(formError.getErrorCode(), formError.getMessage()));
        }
    }

    private void onFormDismissed(FormError formError) {
        formShowing = false;
        if (formError != null) {
            Log.e("Consent", "formError = " + formError.getMessage());
        }

        // Checked is stored and onResult(true) is sent even on error; given is stored only for
        // OBTAINED or NOT_REQUIRED, so a dismissal that leaves REQUIRED gives checked true, given
        // false and a callback of true.
        markConsentChecked(activity);
        int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            markConsentGiven(activity);
        }
        if(callback != null){
            callback.onResult(true);
        }
    }

    /**
     * Both getters return false while their key has never been written.
     */
    public static boolean isConsentChecked(Context context){
        return getPrefs(context).getBoolean("consent_was_checked",false);
    }

    public static boolean isConsentGiven(Context context){
        return getPrefs(context).getBoolean("consent_was_given",false);
    }

    public static void markConsentChecked(Context context){
        getPrefs(context).edit().putBoolean("consent_was_checked",true).apply();
    }
    /**
     * The given flag is only ever written as true; nothing in this class clears it.
     */
    private void markConsentGiven(Context context){
        getPrefs(context).edit().putBoolean("consent_was_given",true).apply();
    }
    /**
     * Both flags share this one private preferences file.
     */
    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("consent_prefs",Context.MODE_PRIVATE);
    }
}
