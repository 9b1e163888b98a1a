/*
 * Boots the app and follows the chain of activities it opens, logging each screen. Before the boot
 * it installs the referrer service, grants notifications and starts the androidx startup provider.
 * Each loop step then builds the activity named by the current intent, idles, prints its texts,
 * saves a PNG and follows the first activity that screen started. The servers are created in the
 * companion and their URLs set as system properties in @BeforeClass; the lazily loaded application
 * reads them only after that.
 */
package com.alterel.ultra

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import localserver.BreachServer
import localserver.StatsServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.installPlayStore
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): the real CmuApp boots, the launcher intent starts the launcher
 * activity as Android does, each activity it opens is followed; every screen's visible texts are
 * printed and a PNG of it is saved in target/screens. The servers that stand in for the app's
 * backends run on 127.0.0.1 and the app is pointed at them before it boots; the Play Store's
 * install-referrer service answers an organic install.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        // The Play Store is there before the app starts; its install referrer names an organic install.
        installPlayStore("utm_source=google-play&utm_medium=organic")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The manifest's startup provider, as Android starts it (Robolectric does not): ProcessLifecycleOwner.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // The loop ends when a screen starts nothing or after five screens, numbered 0 to 4, so a
        // cycle of activities cannot run forever.
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Twenty 500 ms steps give each screen 10 seconds of looper time to load before it is
            // captured.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
            show(activity, screen++)
            // Only the first launch a screen made is followed; any later ones are left in the
            // queue.
            intent = shadowOf(activity).nextStartedActivity
        }
        println("== stats server: ${stats.batches().size} event batches; backend: postback ${stats.received("postback")}")
    }

    private fun show(activity: Activity, index: Int) {
        val root = activity.window.decorView
        println("== screen $index: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which a view that was never laid out reports.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        FileOutputStream(File(dir, "$index-${activity.javaClass.simpleName}.png")).use {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * Depth-first, in child order: hidden views and their subtrees are skipped, and blank texts
     * are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private val stats = StatsServer(0)
        private val breaches = BreachServer(0)

        /** Runs before the app boots (a companion's init would run only once the test is made, after it). */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stats.base_url", stats.baseUrl())
            // The app backend and the stats server share one address, which is why the final line
            // reads postbacks from the stats server.
            System.setProperty("app.backend.url", stats.baseUrl())
            System.setProperty("solvalor.base_url", breaches.baseUrl())
        }
    }
}
