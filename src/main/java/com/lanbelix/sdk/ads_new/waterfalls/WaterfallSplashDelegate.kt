/*
 * Declares a lifecycle observer that overrides nothing, so every callback keeps the interface's
 * empty default.
 */
package com.lanbelix.sdk.ads_new.waterfalls

import androidx.lifecycle.DefaultLifecycleObserver

class WaterfallSplashDelegate : DefaultLifecycleObserver {}
