/*
 * Loads and shows one AdMob app-open ad through a small state machine. requestAd moves Idle to
 * Loading; the load callback then moves to Ready with the load time, to Retrying, or back to Idle.
 * showIfReady takes a Ready ad, resets to Idle and shows it unless it is older than four hours.
 * Each lifecycle step becomes an analytics event via trackAction. The caller's Callback sits in
 * pendingActions, bound to the requesting activity, and every notification goes through that
 * holder.
 */
package ads

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf

import app.analytics.AnalyticsLogger

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lanbelix.sdk.ads.AdLoadingException
import com.lanbelix.sdk.ads.AdShowingException
import com.lanbelix.sdk.ads.PendingActionsHolder
import com.yandex.metrica.AdType

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker
import connectivity.Connectivity
import logging.Logger
import telemetry.TelemetryHolder

class AppOpenComponent(
    private val unitId: String,
    private val analytics: AnalyticsLogger,
    private val revenueReporter: AdRevenueReporter,
    private val adAnalytics: AdEventTracker,
) {

    /**
     * Only onRetry, onClosed and onShown must be implemented; the other members default to doing
     * nothing.
     */
    interface Callback {
        fun onRetry(attempt: Int, throwable: Throwable)

        fun onClosed()

        fun onLoaded() {}

        fun onShowFailed(throwable: Throwable) {}

        fun onLoadFailed(throwable: Throwable) {}

        fun onLoading() {}

        fun onShown()
    }

    sealed class State {

        object Idle : State()

        object Loading : State()

        /**
         * The number of the failed attempt that caused the reload, from 1 to 3.
         */
        data class Retrying(
            val attempt: Int,
        ) : State()

        /**
         * timeWhenLoad is wall-clock milliseconds taken when the ad arrived, later checked by
         * isExpired.
         */
        data class Ready(val appOpen: AppOpenAd, val timeWhenLoad: Long) : State()
    }

    /**
     * Each action maps to exactly one event name in trackAction; ErrorAction subclasses also carry
     * the throwable whose message is reported.
     */
    sealed class Action {
        object Load : Action()

        data class LoadingFailed(
            override val throwable: Throwable
        ) : ErrorAction()

        object Loaded : Action()

        data class LoadingAttemptFailed(
            val attempt: Int,
            override val throwable: Throwable
        ) : ErrorAction()

        data class DisplayingFailed(
            override val throwable: Throwable
        ) : ErrorAction()

        object Shown : Action()

        object Closed : Action()

        sealed class ErrorAction : Action() {
            abstract val throwable: Throwable
        }
    }

    private fun trackAction(action: Action) {
        Logger.tag("AppOpen").log("Action happens $action")
        val event = when (action) {
            is Action.Load -> "ad_appopen_load"
            is Action.LoadingFailed -> "ad_appopen_error"
            is Action.Loaded -> "ad_appopen_loaded"
            is Action.LoadingAttemptFailed -> "ad_appopen_retry"
            is Action.DisplayingFailed -> "ad_appopen_show_error"
            is Action.Shown -> "ad_appopen_shown"
            is Action.Closed -> "ad_appopen_closed"
        }
        // An error with a null message is still reported, with "message" set to the empty string.
        val params = if (action is Action.ErrorAction) {
            mapOf("message" to (action.throwable.message ?: ""))
        } else {
            emptyMap()
        }
        // bundleOf takes vararg pairs, so the merged map becomes an array and is spread. For
        // example, Loaded yields a bundle with only adUnitId and ad_adapter.
        analytics.logEvent(event, bundleOf(*(params + mapOf(
            "adUnitId" to unitId,
            "ad_adapter" to "admob",
        )).toList().toTypedArray()))
    }

    /**
     * Every transition is logged with its old and new value by the setter.
     */
    private var state: State = State.Idle
        set(value) {
            Logger.tag("AppOpen").log("Change state from $field to $value")
            field = value
        }
    private val pendingActions = PendingActionsHolder<Callback>()

    /**
     * An extension on Context so a retry can call itself again with the same context.
     */
    private fun Context.loadAd() {
        val adRequest = AdRequestFactory.createAdRequestBuilder(this).build()
        AppOpenAd.load(
            this,
            unitId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Idle here means clear() ran while loading, so the late result is dropped.
                    if (state is State.Idle) return
                    Logger.tag("acc_animation").log("admob error $error")
                    pendingActions.whenAvailable {
                        // From Loading this gives 0 + 1 = 1; from Retrying(2) it gives 3.
                        val attempt = when (val currentState = state) {
                            is State.Retrying -> currentState.attempt
                            else -> 0
                        } + 1

                        // A no-fill error or being offline ends loading at once. Otherwise the
                        // fourth failure (attempt 4 > 3) gives up, so there are at most four load
                        // requests in all.
                        if (Connectivity.isOnline(this@loadAd) && !error.isNoFillError && attempt <= 3) {
                            val throwable = AdLoadingException(error)
                            trackAction(Action.LoadingAttemptFailed(attempt, throwable))
                            // The state is set before the reload so the next failure counts from
                            // this attempt.
                            state = State.Retrying(attempt)
                            it.onRetry(attempt, throwable)
                            this@loadAd.loadAd()
                        } else {
                            val throwable = AdLoadingException(error)
                            trackAction(Action.LoadingFailed(throwable))
                            // Returning to Idle lets a later requestAd start over.
                            state = State.Idle
                            it.onLoadFailed(throwable)
                        }
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    if (state is State.Idle) return
                    state = State.Ready(ad, System.currentTimeMillis())
                    trackAction(Action.Loaded)
                    // Paid events are reported with the context that loaded the ad.
                    ad.attachPaidListener(this@loadAd)
                    pendingActions.whenAvailable {
                        it.onLoaded()
                    }
                }
            }
        )
    }

    /**
     * Open, with empty bodies for the required members, so subclasses override only what they
     * need.
     */
    open class EmptyCallback : Callback {
        override fun onRetry(attempt: Int, throwable: Throwable) {
        }

        override fun onClosed() {
        }

        override fun onShown() {}
    }

    /**
     * Resetting to Idle makes any in-flight load callback return early, and the stored callback is
     * dropped.
     */
    fun clear() {
        Logger.tag("AppOpen").log("Subscription is cleared")
        state = State.Idle
        pendingActions.clear()
    }

    init {
        Logger.tag("AppOpen").log("Unit: $unitId")
        analytics.logScreen("ad_appopen_init")
    }

    /**
     * Only an Idle component starts a load. From Loading, Retrying or Ready the call just logs an
     * event, and the new callback is not stored.
     */
    fun requestAd(activity: ComponentActivity, callback: Callback) {
        if (state == State.Idle) {
            // Loading is set before the load starts, so its callbacks pass the Idle guard.
            state = State.Loading
            trackAction(Action.Load)
            pendingActions.attach(activity)
            pendingActions.setValue(callback)
            callback.onLoading()
            activity.loadAd()
        } else {
            analytics.logScreen("ad_appopen_state_not_idle")
        }
    }

    /**
     * In any state other than Ready this returns and changes nothing.
     */
    fun showIfReady(activity: Activity) {
        val data = with(state) {
            this as? State.Ready
                ?: return
        }
        // An expired ad is left unshown and dropped, so the next request loads a new one. For
        // example, an ad loaded five hours ago has 18,000,000 ms elapsed, which exceeds the limit.
        // A shown ad is used up as well.
        state = State.Idle
        if (data.timeWhenLoad.isExpired) return
        activity.showAd(data.appOpen)
    }

    // A loaded ad is considered stale after four hours
    private val Long.isExpired: Boolean
        get() {
            val time = System.currentTimeMillis() - this
            Logger.tag("AppOpen").log("Time past since loading $time ms")
            return time > 4 * 3600000L
        }

    /**
     * No-fill errors are excluded from retries by the check in onAdFailedToLoad.
     */
    private val LoadAdError.isNoFillError
        get() = code == AdRequest.ERROR_CODE_NO_FILL

    /**
     * Each paid event sends a telemetry bundle and then reports revenue with the ad value and the
     * ad's responseInfo.
     */
    private fun AppOpenAd.attachPaidListener(context: Context) {
        setOnPaidEventListener { value ->
            TelemetryHolder.sendEvent(
                context, bundleOf(
                    "adAdapter" to "admob",
                    "unitId" to unitId,
                )
            )
            revenueReporter.reportPaidImpression(
                unit = unitId,
                placementId = "",
                type = AdType.OTHER,
                adValue = value,
                response = responseInfo,
            )
        }
    }

    /**
     * The content callback is installed before show(), so the events of this showing reach it.
     */
    private fun Activity.showAd(appOpen: AppOpenAd) {
        appOpen.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    trackAction(Action.Closed)
                    // Dismissal goes to the stored callback through the holder rather than being
                    // called directly.
                    pendingActions.whenResumed { callback ->
                        callback.onClosed()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    val throwable = AdShowingException(error)
                    trackAction(Action.DisplayingFailed(throwable))
                    pendingActions.whenResumed { callback ->
                        callback.onShowFailed(throwable)
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    trackAction(Action.Shown)
                    pendingActions.whenResumed { callback ->
                        callback.onShown()
                    }
                }

                // Clicks and impressions go only to adAnalytics, not through trackAction.
                override fun onAdClicked() {
                    adAnalytics.logClick(
                        AdEventTracker.AdType2.APP_OPEN,
                        unitId,
                        ""
                    )
                }

                override fun onAdImpression() {
                    adAnalytics.logImpression(
                        AdEventTracker.AdType2.APP_OPEN,
                        unitId,
                        ""
                    )
                }

            }
        }
        appOpen.show(this)
    }

    companion object
}
