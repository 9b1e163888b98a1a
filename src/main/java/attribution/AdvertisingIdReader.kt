/*
 * Reads the advertising id as a Single whose blocking lookup runs on the io scheduler at
 * subscription; a null id is emitted as an empty string.
 */
package attribution

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The advertising id, read off the main thread. */
class AdvertisingIdReader {
    companion object {
        fun readAdvertisingId(context: Context): Single<String> =
            Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty() }
                .subscribeOn(Schedulers.io())
    }
}
