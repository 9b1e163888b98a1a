/*
 * Decides whether the user counts as paid traffic and stores that verdict in user preferences.
 * checkPaidTraffic returns at once if the paid flag is already stored. Otherwise it emits whether
 * both the conversion id and the gclid are empty, and passes that to handleUserSource. When both
 * are empty, an organic source marks the user unpaid, and any other source sends the advertising
 * id through a preference store lookup. init must run before getInstance, which returns null until
 * then.
 */
package analytics2;

import attribution.AdvertisingIdReader;
import F1DpvqH9VBSaLIvPmY3sxVELP.AppSettings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Pattern;

import app.offer.core.UserPrefs;
import app.sdk.SdkBootstrap;

public class AcquisitionTracker {

  @SuppressLint("StaticFieldLeak")
  private static AcquisitionTracker instance;
  /**
   * Only used to read the advertising id in fetchGaidSource.
   */
  private final Context appContext;
  /**
   * Supplies the event tracker that wraps the id check in checkPaidTraffic.
   */
  private final AppSettings config;

  private AcquisitionTracker(Context context, AppSettings config) {
    this.appContext = context;
    this.config = config;
  }

  /**
   * An empty gaid skips the preference store lookup and yields false after tagging.
   */
  private static MaybeSource<Boolean> fetchGaid(String gaid) throws Exception {
    if (!gaid.isEmpty()) {
      // The Maybe completes only when the preference store calls back through notifyResult.
      return Maybe.create(
          emitter -> emitGaidResult(gaid, emitter));
    }
    SdkBootstrap.getInstance().getSharedPrefs().logEvent("gaid_check_not_found");

    return Maybe.just(Boolean.FALSE);
  }

  private static Completable handleGaidBlacklist(Boolean isBlacklisted)
      throws Exception {
    // A true lookup marks the user as paid with flow type b; false only logs an event and leaves
    // the stored flags as they are.
    if (isBlacklisted) {
      SdkBootstrap.getInstance().getSharedPrefs().logEvent("rf_gaid_black");
      UserPrefs.getInstance().setUserDefined(true);
      saveOrganicFlag(true);
      return Completable.complete();
    }

    SdkBootstrap.getInstance().getSharedPrefs().logEvent("rf_gaid_unknown");

    return Completable.complete();
  }

  public static void init(Context context, AppSettings config) {
    // Later calls are ignored and keep the first context and config.
    if (instance == null) {
      instance = new AcquisitionTracker(context, config);
    }
  }

  private static void emitGaidResult(String gaid, MaybeEmitter<Boolean> emitter)
      throws Exception {
    SdkBootstrap.getInstance().getPreferenceStore()
        .track(gaid, result -> notifyResult(emitter, result));
  }

  private Single<Boolean> gclidObservable() {
    return Single.create(AcquisitionTracker::checkEmptyIds);
  }

  public static AcquisitionTracker getInstance() {
    return instance;
  }

  /**
   * Turns a failed id read or lookup into false, so fetchGaidSource does not error on those
   * failures.
   */
  private static Boolean recordErrorAsFalse(Throwable throwable) throws Exception {
    FirebaseCrashlytics.getInstance().recordException(throwable);

    return false;
  }

  private Completable handleUserSource(Boolean isEmpty)
      throws Exception {
    // True means both the conversion id and the gclid are empty.
    if (isEmpty) {
      SdkBootstrap.getInstance().getSharedPrefs().logEvent("user_src_cnv_empty");

      // Organic and google search sources count as organic traffic
      if (isOrganic(SdkBootstrap.getInstance().gclidObservable().getSource())) {
        SdkBootstrap.getInstance().getSharedPrefs().logEvent("rf_organic");
        UserPrefs.getInstance().setUserDefined(true);
        saveOrganicFlag(false);
        return Completable.complete();
      }

      // Any other source goes through the advertising id check
      return fetchGaidSource().flatMapCompletable(AcquisitionTracker::handleGaidBlacklist)
          .onErrorResumeNext(AcquisitionTracker::onPaidTrafficError);
    }

    // Conversion data or gclid is present
    SdkBootstrap.getInstance().getSharedPrefs().logEvent("user_src_cnv_exists");
    UserPrefs.getInstance().setUserDefined(true);

    saveOrganicFlag(true);
    return Completable.complete();
  }

  private static void setFlowType(boolean banner) {
    // For example, true stores flowType b and false stores w.
    final var flowType = banner ? "b" : "w";
    SdkBootstrap.getInstance().getSharedPrefs().setUserProperty("flowType", flowType);
  }

  private static void checkEmptyIds(SingleEmitter<Boolean> emitter) throws Exception {
    final var isEmpty =
        TextUtils.isEmpty(SdkBootstrap.getInstance().gclidObservable().getConversionId());
    Timber.tag("tag")
        .d("cnv %s", isEmpty);
    // Despite its name, true here means the gclid is empty.
    final var isGclid =
        TextUtils.isEmpty(SdkBootstrap.getInstance().gclidObservable().getGclid());
    Timber.tag("tag")
        .d("gclid %s", isGclid);
    final var isNotEmpty = isEmpty && isGclid;
    Timber.tag("tag")
        .d("isnotempty %s", isNotEmpty);

    // True when both the conversion data and the gclid are empty.
    emitter.onSuccess(isNotEmpty);
  }

  /**
   * Records the failure and passes it on, so checkPaidTraffic fails with the same error.
   */
  private static Completable onPaidTrafficError(Throwable throwable)
      throws Exception {
    FirebaseCrashlytics.getInstance().recordException(throwable);
    return Completable.error(throwable);
  }

  /**
   * Keeps the paid flag and the flow type in step: true stores paid with b, false stores unpaid
   * with w.
   */
  private static void saveOrganicFlag(boolean value) {
    UserPrefs.getInstance().setPaidTraffic(value);
    setFlowType(value);
  }

  private Maybe<Boolean> fetchGaidSource() {
    // Logged before the advertising id is read, so it appears even when the read fails.
    SdkBootstrap.getInstance().getSharedPrefs().logEvent("gaid_check_start");

    return AdvertisingIdReader.Companion.readAdvertisingId(appContext)
        .flatMapMaybe(AcquisitionTracker::fetchGaid)
        .onErrorReturn(AcquisitionTracker::recordErrorAsFalse);
  }

  private static boolean isOrganic(String source) {
    // find matches anywhere in the string, so a source such as "google_search_ads" also counts as
    // organic.
    final var matcher = Pattern.compile("organic|google_search").matcher(source);
    return matcher.find();
  }

  private static void notifyResult(MaybeEmitter<Boolean> emitter, boolean result) {
    emitter.onSuccess(result);
    emitter.onComplete();
  }

  public Completable checkPaidTraffic() {
    // A stored paid flag skips the whole check and only resets the flow type to b.
    if (UserPrefs.getInstance().isPaidTraffic()) {
      setFlowType(true);
      return Completable.complete();
    }

    SdkBootstrap.getInstance().getSharedPrefs().logEvent("check_if_paid_traffic");

    return config.getEventTracker().create(gclidObservable())
        .flatMapCompletable(this::handleUserSource);
  }

}
