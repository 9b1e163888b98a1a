/*
 * Scans installed non-system apps for granted permissions, grades each app by how many permission
 * types it holds, and keeps the results and a user-maintained trusted list in the
 * SecurityScanPrefs preferences. loadAppsAsync runs scanApps, which calls collectApps to build and
 * cache the sorted list, stores the app count and risky count, and enqueues the unique
 * AppsManagerWakeUpWorker. A "need_a_scan" flag, true by default, is pushed to one optional
 * ScanListener when the listener is attached, on requestRescan, and after a successful async scan.
 * addTrustedApp updates the trusted set, the cached list and the stored risky count together.
 */
package solvalor

import io.reactivex.Single

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.work.WorkManager

import app.offer.core.UniqueWorkEnqueuer

import logging.Logger

import com.lanbelix.sdk.business.AppsManagerWakeUpWorker

class SecurityScanner(private val context: Context) {

    /**
     * Receives the current value of needsScan each time notifyListener runs.
     */
    interface ScanListener {
        fun onScanRequired(isNeedToScan: Boolean)
    }

    private val prefs = context.getSharedPreferences("SecurityScanPrefs", Context.MODE_PRIVATE)
    private val workManager = WorkManager.getInstance(context)

    // Копия, чтобы не изменять набор, который вернул SharedPreferences
    private val trustedApps = mutableSetOf<String>().apply { addAll(loadArr()) }

    /**
     * Writes a fresh HashSet copy of the in-memory set, so the stored value never shares an
     * instance with trustedApps; apply() persists asynchronously.
     */
    private fun saveArr() {
        this.prefs.edit().putStringSet(
            "trusted_apps",
            HashSet(this.trustedApps)
        ).apply()
    }

    private fun scheduleWorker() {
        UniqueWorkEnqueuer.enqueueUnique(
            this.workManager,
            AppsManagerWakeUpWorker::class.java,
            "apps_manager_worker"
        )
    }

    /**
     * Per-app trusted permissions are kept as a string set stored under the package name itself,
     * holding PermissionType names. A package with no such key is not trusted for any permission.
     */
    private fun isPermissionTrusted(packageName: String, permission: Permissions.PermissionType): Boolean {
        val set = prefs.getStringSet(packageName, HashSet()) ?: return false
        Logger.tag("AppsManager").d("is perm trstd $set")
        return set.contains(permission.name)
    }

    private fun loadArr(): Set<String> {
        return prefs.getStringSet("trusted_apps", HashSet()) ?: LinkedHashSet()
    }

    /**
     * collectApps also replaces the cached scannedApps, so after this call getScannedApps,
     * getScannedAppsCount and getScannedThreadsCount all describe the same scan.
     */
    private fun scanApps(
        maybePermissionType: Permissions.PermissionType? = null
    ): List<AppPermissionInfo> {
        val result = collectApps(maybePermissionType)
        var risky = 0
        result.forEach { if (it.isRisky()) risky++ }

        // Writing the risky count makes hasScanResults true, even when the count is zero.
        prefs.edit()
            .putInt("scanned_apps_count", result.size)
            .putInt("scanned_threads_count", risky)
            .apply()

        scheduleWorker()
        return result
    }

    private val listener: ScanListener?
        get() = _listener

    fun setListener(listener: ScanListener) {
        this._listener = listener
        notifyListener()
    }

    private var _listener: ScanListener? = null

    private fun notifyListener() {
        listener?.onScanRequired(needsScan())
    }

    /**
     * Pairs names with flags by index, and taking the shorter length keeps mismatched arrays from
     * throwing. For example, names [A, B, C] with flags [GRANTED, 0] give [A].
     */
    private fun getGrantedPermissions(
        permissions: Array<out String>?,
        flags: IntArray?
    ): List<String> {
        if (permissions == null || flags == null) return ArrayList()

        val list = ArrayList<String>()
        val len = minOf(permissions.size, flags.size)

        for (i in 0 until len) {
            if (flags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                list += permissions[i]
            }
        }
        return list
    }

    private fun saveNeedToScan(value: Boolean) {
        prefs.edit().putBoolean("need_a_scan", value).apply()
    }

    fun getScannedThreadsCount(): Int =
        prefs.getInt("scanned_threads_count", 0)


    /**
     * -1 marks a missing key. addTrustedApp removes the key when the count reaches zero, which
     * makes this false again.
     */
    fun hasScanResults(): Boolean =
        prefs.getInt("scanned_threads_count", -1) != -1

    fun getScannedAppsCount(): Int =
        prefs.getInt("scanned_apps_count", 0)


    fun addTrustedApp(packageName: String) {
        // Already-trusted names return early, so the risky count is not decremented twice for the
        // same app.
        if (packageName in trustedApps) return

        trustedApps.add(packageName)
        saveArr()
        // A trusted app leaves the last scan's list too, not only the next scan.
        scannedApps = scannedApps.filter { it.packageId != packageName }

        // The stored risky count drops by one for each newly trusted app, so 3 becomes 2. From 1,
        // or from a missing key read as 0, the result is at most 0, and the key is removed instead
        // of storing 0.
        getScannedThreadsCount()
            .minus(1)
            .let {
                if (it <= 0) {
                    prefs.edit()
                        .remove("scanned_threads_count")
                        .apply()
                    return@let
                }

                prefs.edit()
                    .putInt("scanned_threads_count", it)
                    .apply()
            }
    }

    /**
     * The scan runs on whichever scheduler the subscriber chooses. The need-to-scan flag is
     * cleared only if a listener is attached at success time; otherwise needsScan stays true.
     */
    fun loadAppsAsync(): Single<List<AppPermissionInfo>> =
        Single.fromCallable { scanApps() }
            .doOnSuccess {
                if (listener != null) {
                    saveNeedToScan(false)
                    notifyListener()
                }
            }

    fun clearListener() {
        this._listener = null
    }

    fun getScannedApps(): List<AppPermissionInfo> {
        return scannedApps
    }

    private var scannedApps: List<AppPermissionInfo> = mutableListOf()

    fun collectApps(
        desiredPermission: Permissions.PermissionType?
    ): List<AppPermissionInfo> {

        val pm = context.packageManager
        val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        val self = context.applicationContext.packageName

        val result = mutableListOf<AppPermissionInfo>()

        for (app in apps) {
            // Skips this app itself, system apps, trusted packages and, when a permission type is
            // given, packages that have trusted that type.
            if (app.packageName == self) continue
            if (app.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            if (app.packageName in trustedApps) continue

            if (desiredPermission != null &&
                isPermissionTrusted(app.packageName, desiredPermission)) continue

            val name = app.loadLabel(pm).toString()
            val icon = app.loadIcon(pm)

            // A package whose info lookup throws, for example one uninstalled after the list was
            // taken, is left out instead of failing the whole scan.
            try {
                val pkg = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
                val granted = getGrantedPermissions(
                    pkg.requestedPermissions,
                    pkg.requestedPermissionsFlags
                )

                val types = PermissionCategories.typesFor(granted)
                val level = PermissionCategories.riskLevelOf(types.size)

                result += AppPermissionInfo(
                    appName = name,
                    icon = icon,
                    packageId = app.packageName,
                    riskLevel = level,
                    grantedPermissions = granted,
                    permissionTypes = types
                )
            } catch (_: Exception) {
                // пропускаем приложение, если его данные не удалось получить
            }
        }

        // Сортировка по количеству прав (убывание)
        result.sortWith(PermissionCountComparator)

        scannedApps = result
        return result
    }

    /**
     * Orders by permission-type count, highest first. The counts are non-negative sizes, so the
     * subtraction cannot overflow, and the stable sort keeps ties in installed-list order.
     */
    private object PermissionCountComparator : Comparator<AppPermissionInfo> {
        override fun compare(a: AppPermissionInfo, b: AppPermissionInfo): Int {
            return b.permissionTypes.size - a.permissionTypes.size
        }
    }

    fun requestRescan() {
        saveNeedToScan(true)
        notifyListener()
    }

    /**
     * Defaults to true, so a scan counts as needed until a successful async scan with a listener
     * attached clears the flag.
     */
    fun needsScan(): Boolean {
        return prefs.getBoolean("need_a_scan", true)
    }
}
