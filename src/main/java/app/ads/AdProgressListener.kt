/*
 * Contract for taking an integer progress value, reporting load state and releasing.
 */
package app.ads

interface AdProgressListener {

    fun setProgress(progress: Int)

    fun isLoaded(): Boolean

    fun release()

}
