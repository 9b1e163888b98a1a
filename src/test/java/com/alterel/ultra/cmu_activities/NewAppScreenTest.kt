/*
 * Opens CmuShowNewAppActivity with an AppHealthInfo extra and checks what its download button
 * starts. With a URL in the info, the button starts a chooser that wraps a view intent for that
 * URL. Without one, it opens the market details page for the package.
 */
package com.alterel.ultra.cmu_activities

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.gaid.AppHealthInfo
import com.alterel.ultra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ban screen: the replacing app's name, and its download button opening its store page. */
@RunWith(RobolectricTestRunner::class)
class NewAppScreenTest {

    /**
     * The info travels as the app_health extra, so putExtra accepts it only because AppHealthInfo
     * is Parcelable or Serializable.
     */
    private fun open(info: AppHealthInfo): CmuShowNewAppActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CmuShowNewAppActivity::class.java)
            .putExtra("app_health", info)
        return Robolectric.buildActivity(CmuShowNewAppActivity::class.java, intent).setup().get()
    }

    @Test
    fun downloadOpensTheGivenUrlOrTheStorePage() {
        // The name view must contain the app name given in the info.
        val withUrl = open(AppHealthInfo(true, null, "Cleaner Two", "com.example.two", "https://example.com/two"))
        val name = withUrl.findViewById<TextView>(2131361935).text.toString()
        assertTrue(name, name.contains("Cleaner Two"))
        withUrl.findViewById<Button>(2131362187).performClick()
        val chooser = shadowOf(withUrl).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.com/two", target.dataString)

        val store = open(AppHealthInfo(true, null, "Cleaner Two", "com.example.two", null))
        store.findViewById<Button>(2131362187).performClick()
        assertEquals("market://details?id=com.example.two", shadowOf(store).nextStartedActivity.dataString)
    }
}
