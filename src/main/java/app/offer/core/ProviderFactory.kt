package app.offer.core

import androidx.fragment.app.Fragment
import m0HnD1Kiv5tkApWVsTM2Ydnoajk.zGaklVUG6qMFwv7bHSFYrwqY

/**
 * The unchecked cast is suppressed, so a wrong T fails only on use.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> createProvider(): zGaklVUG6qMFwv7bHSFYrwqY<Fragment, T> =
    Feature()
