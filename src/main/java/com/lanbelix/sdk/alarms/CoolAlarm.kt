/*
 * On each broadcast it receives, logs the event and sets the thermal monitor's threshold to 0
 * through the SDK bootstrap instance, without reading the intent.
 */
package com.lanbelix.sdk.alarms

import logging.Logger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.sdk.SdkBootstrap

class CoolAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.tag("TerraSDK").log("Cool alarm")
        SdkBootstrap.getInstance().features.thermalMonitor.setThreshold(0)
    }
}
