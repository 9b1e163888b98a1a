/*
 * Turns an action string into a screen shown through the activity's main flow controller, and
 * writes the resolved feature into the shared featureRef so the caller can read it after run
 * returns. For paid-traffic users, the feature is resolved with resolveFeatureFromIntent and opens
 * the black action stepper. Other users get the white steppers, apart from "close_widget", which
 * stops the widget instead. When no feature resolves, either path falls back to the apps-manager
 * scanning screen. Each showKey call is skipped when mainFlowController is null.
 */
package com.alterel.ultra.cmu_activities

import analytics2.FeatureRepository
import solvalor.ScanCategory
import app.offer.core.UserPrefs
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_fragments.black_flow.stepper.logFeatureEvent
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey
import com.alterel.ultra.cmu_navigations.general_flow.apps_manager.CmuAppsManagerScanningKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteResultStepperKey
import kotlin.jvm.internal.Ref
import app.sdk.SdkBootstrap
import logging.Logger

class IntentActionCoroutine(
    private val featureRef: Ref.ObjectRef<ScanCategory?>,
    private val action: String,
    private val activity: CmuMainActivity
) {

    fun run() {
        val prefs = UserPrefs.getInstance()
        // A null UserPrefs instance takes the else branch, the same as isPaidTraffic being false.
        // "close_widget" is handled below for paid users too.
        if (prefs != null && prefs.isPaidTraffic && action != "close_widget"
        ) {
            // The resolved value is stored in featureRef before it is checked, so the caller also
            // sees a null result.
            featureRef.element = FeatureRepository.resolveFeatureFromIntent(action)
            Logger.tag("notification_action").d("black do intent ${featureRef.element}")
            // Logs the feature's "start" event first, then opens the black action stepper for that
            // feature.
            featureRef.element?.let { feature ->

                logFeatureEvent(
                    feature,
                    "start",
                    1
                )
                activity.mainFlowController?.showKey(
                    CmuActionStepKey.create(
                        CmuBlackStepperWork.ProcessData(
                            feature,
                            1,
                            1,
                            true
                        )
                    )
                )

            } ?: run {
                activity.mainFlowController?.showKey(
                    CmuAppsManagerScanningKey.create()
                )
            }

        } else {
            // Handle other actions

            if (action.equals("close_widget")) {
                // Only stops the widget: no screen is shown and featureRef keeps its previous
                // value.
                SdkBootstrap.getInstance().getForegroundDispatcher().stopWidget()
            } else {
                featureRef.element = FeatureRepository.resolveFeature(action)
                featureRef.element?.let { feature ->
                    val titleRes: Int =
                        FeatureRepository.getFeatureTitleRes(feature)
                    // DEAD_PIXELS skips the action stepper and opens the result stepper directly,
                    // with 0 in place of the 1 used for other features.
                    if (featureRef.element == ScanCategory.DEAD_PIXELS) {
                        activity.mainFlowController?.showKey(
                            CmuWhiteResultStepperKey.create(
                                CmuWhiteStepperWork.ProcessData(
                                    ScanCategory.DEAD_PIXELS,
                                    titleRes,
                                    0
                                )
                            )
                        )
                    } else {
                        activity.mainFlowController?.showKey(
                            CmuWhiteActionStepperKey.create(
                                CmuWhiteStepperWork.ProcessData(
                                    feature,
                                    titleRes,
                                    1
                                )
                            )
                        )
                    }

                } ?: run {
                    activity.mainFlowController?.showKey(
                        CmuAppsManagerScanningKey.create()
                    )
                }
            }
        }

    }
}
