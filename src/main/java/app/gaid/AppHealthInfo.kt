package app.gaid

import java.io.Serializable

/** The backend's word on this app: banned or not, and the app that replaces it. */
class AppHealthInfo(
    @JvmField val banned: Boolean,
    @JvmField val appIconUrl: String?,
    @JvmField val appName: String?,
    @JvmField val appPackage: String?,
    @JvmField val appUrl: String?
) : Serializable
