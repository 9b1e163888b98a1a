package setup

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** The app's screens are light: dark status-bar icons over a white bar. */
object ActivitySetup {
    fun install(activity: Activity) {
        activity.window.statusBarColor = android.graphics.Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
