/*
 * Collects app analytics events in a process-wide singleton and stores them through a repository
 * for later sync. init sets up the repository and backend right away. It then starts a background
 * coroutine that loads the install time, the preferences and the saved user params, and reads the
 * advertising ID. That coroutine also schedules periodic sync work and registers a lifecycle
 * observer on the main thread. sendEvent builds each event from the shared initParams, sessionId
 * and userParams, and updateReferrerParams changes those params and back-fills events already
 * stored.
 */
package app.analytics.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.analytics.events.AnalyticsRepository
import app.analytics.events.AppEvent
import app.analytics.internal.AnalyticsInternalParams
import app.analytics.internal.populateEvent
import analytics.backend.BackendInteraction
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.lanbelix.analytics.ApplicationObserver
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TerraAnalytics {
    /**
     * Any uncaught exception in a coroutine on scope is only printed here.
     */
    private val errorHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * With SupervisorJob, one failed launched coroutine does not cancel the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + errorHandler)

    /**
     * Stays 0 until the init coroutine reads it, and is 0 when nothing is stored, so early events
     * carry firstTouchTimestamp 0.
     */
    private var appInstallTime: Long = 0 // Время установки приложения
    /**
     * Null until the init coroutine assigns it, so saveUserParams writes nothing before then.
     */
    private var prefs: SharedPreferences? = null // Для сохранения пользовательских параметров

    var sessionId: String? = null
    private var initParams: AnalyticsInternalParams? = null
    var backend: BackendInteraction? = null
        private set
    var repository: AnalyticsRepository? = null
        private set

    /**
     * Replaced wholesale by the loaded map in init, so values set before that load are dropped.
     */
    private var userParams = ConcurrentHashMap<String, String>()
    private val gson: Gson = Gson()


    /**
     * Returns an empty map when no JSON has been saved under user_params.
     */
    private fun loadUserParams(): ConcurrentHashMap<String, String> {
        val json = prefs?.getString("user_params", null)
        return if (json != null) gson.fromJson(json, ConcurrentHashMap::class.java) as ConcurrentHashMap<String, String> else ConcurrentHashMap()
    }
    private fun registerAppObserver(context: Context, baseUrl:String, uuid:String){
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ApplicationObserver(scope, context,baseUrl,uuid ))
    }

    /**
     * repository and backend are set before this returns, so events sent right after init are
     * stored. The rest of the setup finishes later on the IO dispatcher.
     */
    fun init(
        context: Context,
        baseUrl:String,
        params: AnalyticsInternalParams,
    ) {
        initParams = params
        repository = AnalyticsRepository(context = context)
        backend = BackendInteraction(
            baseUrl = baseUrl,
            packageName = context.packageName,
            uuid = params.uuid
        )

        scope.launch {
            // Получаем время установки приложения

            val sharedPref = context.getSharedPreferences("app_install", Context.MODE_PRIVATE)
            appInstallTime = sharedPref.getLong("app_install_time", 0)

            // 1. Инициализация SharedPreferences
            prefs = context.getSharedPreferences("terra_analytics_prefs", Context.MODE_PRIVATE)

            // 2. Загрузка сохраненных пользовательских параметров
            userParams = loadUserParams()
            // 3. Получение рекламного идентификатора
            val adInfo = fetchAdvertisingInfo(context)
            // When no ad info is returned, initParams keeps the params passed in.
            adInfo?.let {
                initParams = params.copy(
                    uuid = it.id,
                    isLimitAdTrackingEnabled = it.isLimitAdTrackingEnabled
                )
            }

            // Uses params.uuid from the caller, not the advertising ID read above.
            val request: PeriodicWorkRequest = SyncWorkRequestFactory.createPeriodicWorkRequest(
                baseUrl, params.uuid, 35000L
            )
            // With the UPDATE policy, calling init again updates the work under this name instead
            // of adding a second copy.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "terra_periodic_sync_work",
                    ExistingPeriodicWorkPolicy.UPDATE, request
                )
// Регистрация Application Observer
            withContext(Dispatchers.Main) {
    // Runs inside withContext(Dispatchers.Main) because lifecycle observers must be added on the
    // main thread.
    registerAppObserver(context, baseUrl, params.uuid)
    }
        }
    }

    /**
     * Returns null on any exception, such as when Play services is unavailable.
     */
    private fun fetchAdvertisingInfo(context: Context): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun buildEvent(
        eventName: String,
        eventParams: Map<String, String>?
    ): AppEvent {
        val eventItem = AppEvent()
        // Adds sessionId last, so it replaces any sessionId key the caller passed.
        val paramsMap = eventParams?.plus("sessionId" to sessionId) ?: mapOf("sessionId" to sessionId)

        eventItem.userId = initParams?.uuid
        // Milliseconds times 1000, so 1_500 ms becomes 1_500_000 µs.
        eventItem.eventTimestamp = System.currentTimeMillis() * 1000 // Микросекунды
        eventItem.eventName = eventName
        // Scaled by 1000 like eventTimestamp: a stored value of 2_000 becomes 2_000_000.
        eventItem.firstTouchTimestamp = appInstallTime * 1000 // Используем актуальное значение времени установки
        // buildType is added after the caller's params, so it is always release.
        eventItem.eventParams = JSONObject(paramsMap + ("buildType" to "release")).toString()

        eventItem.usrParams = JSONObject(userParams).toString()

            // Специфичные параметры для событий
            eventParams?.get("valueMicros")?.let { eventItem.revenueValue = it }
            eventParams?.get("currency")?.let { eventItem.revenueCurrency = it }
            eventParams?.get("adUnit")?.let { eventItem.revenueAdUnit = it }
            eventParams?.get("provider")?.let { eventItem.revenueProvider = it }

            // Runs after every field above is set.
            initParams?.populateEvent(eventItem)



        return eventItem
    }

    /**
     * apply() writes in the background and does not report failure.
     */
    private fun saveUserParams(mapParams: Map<String, String>) {
        prefs?.edit()?.apply {
            putString("user_params", gson.toJson(mapParams))
            apply()

        }
    }

    fun sendEvent(
        eventName: String,
        eventParams: Map<String, String>? = null

    ) {
        // The event is built when the coroutine runs, so its timestamp is run time. It is dropped
        // if repository is null.
        scope.launch {
            // buildEvent runs on the IO dispatcher and reads initParams as they are at that
            // moment.
            repository?.insertEvent(buildEvent(eventName, eventParams))
        }
    }

    fun isEnabled(): Boolean {
        // False before init and until updateReferrerParams has run.
        return initParams?.areReferrerParamsInitialized == true
    }


    /**
     * Обновляет параметры реферальной системы в аналитике
     * @param cnvId - идентификатор конверсии (conversion ID)
     * @param srvId - идентификатор сервиса (service ID)
     * @param utmMedium - метод продвижения (UTM medium)
     * @param utmCampaign - идентификатор кампании (UTM campaign)
     * @param utmSource - источник трафика (UTM source)
     */
    fun updateReferrerParams(
        cnvId: String?,
        srvId: String?,
        utmMedium: String?,
        utmCampaign: String?,
        utmSource: String?
    ) {
        // Before init, initParams is null and stays null. A null argument also becomes null here,
        // while the stored events below keep their old value.
        initParams = initParams?.copy(
            cnvId = cnvId,
            srvId = srvId,
            utmMedium = utmMedium,
            utmCampaign = utmCampaign,
            utmSource = utmSource,
            areReferrerParamsInitialized = true
        )

        // Back-fills the new values into the events stored before they were known (AnalyticsDao).
        scope.launch {
            // Each update runs only for a non-null argument and only once a repository exists.
            cnvId?.let { repository?.updateConversionId(it) }
            srvId?.let { repository?.updateServerKey(it) }
            utmMedium?.let { repository?.updateUtmMedium(it) }
            utmCampaign?.let { repository?.updateUtmCampaign(it) }
            utmSource?.let { repository?.updateUtmSource(it) }
        }
    }

    fun setUserParam(name: String, value: String) {
        // Each call saves the whole map again.
        userParams[name] = value
        saveUserParams(userParams)
    }


}
