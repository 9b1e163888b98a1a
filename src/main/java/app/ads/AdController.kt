/*
 * Contract for an ad view that binds an AdViewModel and can refresh, pause or clear.
 */
package app.ads

interface AdController {

    fun bind(interSharedModel: AdViewModel)

    fun refresh()

    fun clear()

    fun isAdLoaded(): Boolean

    fun pause()

}
