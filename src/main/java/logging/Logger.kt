package logging

import android.util.Log

/**
 * The app's logger: `Logger.tag("x").log("...")`, or `Logger.log("...")` under the default tag.
 * Lines go to logcat.
 */
open class Logger(private val tag: String = "CmuCleaner") {

    fun tag(tag: String): Logger = Logger(tag)

    fun log(message: String) {
        Log.d(tag, message)
    }

    fun d(message: String) = log(message)

    fun debug(message: String) = log(message)

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    companion object : Logger() {
        @JvmStatic
        val instance: Logger
            get() = this
    }
}

/** The same logger under the name the start-up code uses. */
typealias Logcat = Logger
