/*
 * Reports consent outcomes from ConsentManager to SplashScenarioLogger and then moves the flow on.
 * Each log writes its keys into the one shared session Bundle, so entries build up across calls.
 * Every outcome calls doNext, except onFormShowing, which calls consentShow instead.
 */
package analytics2

import ads.ConsentManager
import android.os.Bundle
import app.offer.core.Action
import com.lanbelix.sdk.ads.ConsentFormException
import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger

class ConsentCallback(
    private val session: Bundle,
    private val consentShow: Action,
    private val doNext: Action,
) : ConsentManager.ConsentCallback {

    private fun sendFailure(exception : ConsentFormException) {
        // Consent errors are logged with 300 added; for example, errorCode 2 is logged as 302.
        session.putInt("error_code", exception.errorCode + 300)
        session.putString("error_message", exception.message)

        SplashScenarioLogger.logSplashEvent("consent_was_failure", session)
    }

    private fun sendConsentGiven(wasGiven : Boolean) {
        session.putBoolean("consent_given", wasGiven)
        SplashScenarioLogger.logSplashEvent("consent_was_given", session)
    }

    /**
     * Consent is logged as given only for first-time results; later results just continue.
     */
    override fun onResult(isFirstTime: Boolean) {
        if (isFirstTime)
            sendConsentGiven(true)

        doNext()
    }

    override fun onFormNeeded() {
        sendConsentGiven(false)
        doNext()
    }

    override fun onFormShowing() {
        SplashScenarioLogger.logSplashEvent("consent_form_showing", session)
        consentShow()
    }

    /**
     * Throwables other than ConsentFormException are not logged, but the flow still continues.
     */
    override fun onFailure(throwable: Throwable) {
        if (throwable is ConsentFormException)
            sendFailure(exception = throwable)

        doNext()
    }
}
