/*
 * Builds the Retrofit client on first use and caches it together with the base URL it was built
 * for.
 */
package antihackapi

import com.lanbelix.features.solvalor.SolvaLorApi
import com.lanbelix.features.solvalor.trymonad.TryCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The breach-lookup client. Its server is the system property "solvalor.base_url" when set (tests,
 * local runs: stubs/server/BreachServer), else the default below.
 */
object SolvaLorProvider {
    private const val BASE_URL = "https://breach-lookup.example/api/v3/"
    private var api: Pair<String, SolvaLorApi>? = null

    @Synchronized
    fun getApi(): SolvaLorApi {
        val url = System.getProperty("solvalor.base_url", BASE_URL)
        // The cached client is reused only while the URL still matches, so a changed property
        // makes the next call build a new one. @Synchronized keeps two threads from building at
        // once.
        api?.takeIf { it.first == url }?.let { return it.second }
        val created = Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(TryCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(SolvaLorApi::class.java)
        api = url to created
        return created
    }
}
