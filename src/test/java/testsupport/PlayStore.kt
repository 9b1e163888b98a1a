/*
 * Fakes the Play Store's install-referrer side for a Robolectric test. It installs
 * com.android.vending in the shadow package manager and declares the referrer service with an
 * intent filter for the bind action. It then registers a binder for that exact bind intent on the
 * shadow instrumentation. A later bindService with that action and component is answered by the
 * binder, whose c call hands back referrer.
 */
package testsupport

import android.app.ActivityThread
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.IBinder
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The Play Store's part in the app's start: com.android.vending installed, its install-referrer
 * service answering [referrer]. Call it before the app is created (@LazyApplication), as the
 * store is there before the app starts.
 */
fun installPlayStore(referrer: String) {
    val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
    // The system context is used because it exists before the application is created.
    val packages = shadowOf((ActivityThread.currentActivityThread().systemContext as android.content.Context).packageManager)
    packages.installPackage(PackageInfo().apply {
        packageName = service.packageName
        @Suppress("DEPRECATION")
        versionCode = 80837300
        applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
    })
    val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service)
    packages.addServiceIfNotPresent(service)
    // Lets a lookup by the bind action alone, as for an implicit intent, find the service.
    packages.addIntentFilterForService(service, IntentFilter(bind.action))
    val binder = object : IGetInstallReferrerService.Stub() {
        // Every request, whatever it holds, gets a new Bundle with referrer under
        // install_referrer.
        override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
    }
    // ShadowApplication's own registration, made on the instrumentation before the application exists.
    val instrumentation = Shadow.extract<Any>(ShadowInstrumentation.getInstrumentation())
    instrumentation.javaClass.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent",
        Intent::class.java, ComponentName::class.java, IBinder::class.java)
        .apply { isAccessible = true }
        .invoke(instrumentation, bind, service, binder)
}
