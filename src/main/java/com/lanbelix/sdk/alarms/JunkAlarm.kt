/*
 * On each broadcast it receives, logs the event and marks the junk cleaner as not cleaned through
 * the SDK bootstrap instance, without reading the intent.
 */
package com.lanbelix.sdk.alarms

import logging.Logger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.sdk.SdkBootstrap

class JunkAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.tag("TerraSDK").log("Junk alarm")

        SdkBootstrap.getInstance().features.junkCleaner.markNotCleaned()
    }
}
