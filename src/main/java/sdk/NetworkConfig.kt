package sdk

/** Where the app's own backend lives and the key the app sends it. */
object NetworkConfig {
    var baseUrl: String = ""
        private set
    var appKey: String = ""
        private set

    fun setBaseUrl(url: String) {
        baseUrl = System.getProperty("app.backend.url") ?: url
    }

    fun setAppKey(key: String) {
        appKey = key
    }
}
