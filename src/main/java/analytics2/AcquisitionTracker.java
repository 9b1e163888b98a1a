package analytics2;

import attribution.AttributionRequest;
import F1DpvqH9VBSaLIvPmY3sxVELP.AppSettings;

import N4vAyiuLOE9KWm39G2cdYOJxSwpM.IjSpg6Ku5mcdxi3Yz;
import N4vAyiuLOE9KWm39G2cdYOJxSwpM.NNc2SAkcrHV1dnhSbUAaf;
import N4vAyiuLOE9KWm39G2cdYOJxSwpM.WTdJ9p8rjVAJ;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Pattern;

import app.offer.core.UserPrefs;
import app.sdk.SdkBootstrap;

/**
 * Decides whether the user counts as paid traffic, stores that in UserPrefs and logs a matching
 * flow type.
 */
public class AcquisitionTracker {

  /**
   * Keeps the Context passed to init for the life of the process.
   */
  @SuppressLint("StaticFieldLeak")
  private static AcquisitionTracker instance;
  private final Context appContext;
  private final AppSettings config;

  private AcquisitionTracker(Context context, AppSettings config) {
    this.appContext = context;
    this.config = config;
  }

  /**
   * An empty gclid skips the preference store lookup and yields false after tagging.
   */
  private static WTdJ9p8rjVAJ<Boolean> fetchGaid(String gclid) throws Exception {
    if (!gclid.isEmpty()) {
      return N4vAyiuLOE9KWm39G2cdYOJxSwpM.D8Q1P0516lDibBDYF.PuMZtRJaWdoB5kpIHKC(
          emitter -> emitGaidResult(gclid, emitter));
    }
    SdkBootstrap.getInstance().getSharedPrefs().tag("gaid_check_not_found");

    return N4vAyiuLOE9KWm39G2cdYOJxSwpM.D8Q1P0516lDibBDYF.ybHK6nqa4F(Boolean.FALSE);
  }

  /**
   * Only true writes the paid flag; false just tags and leaves stored flags unchanged.
   */
  private static N4vAyiuLOE9KWm39G2cdYOJxSwpM.jrLs5jAHXm48RxX2w3yu5HgNPH handleGaidBlacklist(Boolean gaid)
      throws Exception {
    if (gaid) {
      SdkBootstrap.getInstance().getSharedPrefs().tag("rf_gaid_black");
      UserPrefs.getSharedInstance().setUserDefined(true);
      saveOrganicFlag(true);
      return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.jYECgZgvzX();
    }

    SdkBootstrap.getInstance().getSharedPrefs().tag("rf_gaid_unknown");

    return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.jYECgZgvzX();
  }

  /**
   * The first call wins; later calls keep the first context and config. getInstance returns null
   * until this runs.
   */
  public static void init(Context context, AppSettings config) {
    if (instance == null) {
      instance = new AcquisitionTracker(context, config);
    }
  }

  private static void emitGaidResult(String gclid, N4vAyiuLOE9KWm39G2cdYOJxSwpM.od1LwGono31goqOF7JJ2 emitter)
      throws Exception {
    SdkBootstrap.getInstance().getPreferenceStore()
        .track(gclid, result -> notifyResult(emitter, result));
  }

  private IjSpg6Ku5mcdxi3Yz<Boolean> gclidObservable() {
    return IjSpg6Ku5mcdxi3Yz.jYECgZgvzX(AcquisitionTracker::checkEmptyIds);
  }

  public static AcquisitionTracker getInstance() {
    return instance;
  }

  /**
   * A failed attribution lookup becomes false, so it follows the same unknown path as a real
   * false.
   */
  private static Boolean recordErrorAsFalse(Throwable throwable) throws Exception {
    FirebaseCrashlytics.getInstance().recordException(throwable);

    return false;
  }

  /**
   * isEmpty is true only when both conversion data and gclid are empty.
   */
  private N4vAyiuLOE9KWm39G2cdYOJxSwpM.jrLs5jAHXm48RxX2w3yu5HgNPH handleUserSource(Boolean isEmpty)
      throws Exception {
    if (isEmpty) {
      SdkBootstrap.getInstance().getSharedPrefs().tag("user_src_cnv_empty");

      // Organic and google search sources count as organic traffic
      if (isOrganic(SdkBootstrap.getInstance().gclidObservable().getSource())) {
        SdkBootstrap.getInstance().getSharedPrefs().tag("rf_organic");
        UserPrefs.getSharedInstance().setUserDefined(true);
        // Organic users get the paid flag false and flow type "w".
        saveOrganicFlag(false);
        return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.jYECgZgvzX();
      }

      // Any other source goes through the advertising id check
      return fetchGaidSource().WhoekDFpxCynnQWg(AcquisitionTracker::handleGaidBlacklist)
          .qLeQEGY8ck2p9JYLetd(AcquisitionTracker::onPaidTrafficError);
    }

    // Conversion data or gclid is present
    SdkBootstrap.getInstance().getSharedPrefs().tag("user_src_cnv_exists");
    UserPrefs.getSharedInstance().setUserDefined(true);

    saveOrganicFlag(true);
    return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.jYECgZgvzX();
  }

  private static void setFlowType(boolean banner) {
    // Paid traffic logs "b", anything else "w".
    final var flowType = banner ? "b" : "w";
    SdkBootstrap.getInstance().getSharedPrefs().log("flowType", flowType);
  }

  /**
   * Each check is true when its value is null or "".
   */
  private static void checkEmptyIds(NNc2SAkcrHV1dnhSbUAaf emitter) throws Exception {
    final var isEmpty =
        TextUtils.isEmpty(SdkBootstrap.getInstance().gclidObservable().get());
    HwOl3RBe5kSKDG2LbstO.CU9SSe0GraAFSDQ9SmBEI.PktJVXGrbVIBLRyfmbEuerZ("tag")
        .J2RfKp5tsGcQb6gSnWRDvUVC3("cnv %s", isEmpty);
    final var isGclid =
        TextUtils.isEmpty(SdkBootstrap.getInstance().gclidObservable().getValue());
    HwOl3RBe5kSKDG2LbstO.CU9SSe0GraAFSDQ9SmBEI.PktJVXGrbVIBLRyfmbEuerZ("tag")
        .J2RfKp5tsGcQb6gSnWRDvUVC3("gclid %s", isGclid);
    final var isNotEmpty = isEmpty && isGclid;
    HwOl3RBe5kSKDG2LbstO.CU9SSe0GraAFSDQ9SmBEI.PktJVXGrbVIBLRyfmbEuerZ("tag")
        .J2RfKp5tsGcQb6gSnWRDvUVC3("isnotempty %s", isNotEmpty);

    // True when both the conversion data and the gclid are empty.
    emitter.onSuccess(isNotEmpty);
  }

  private static N4vAyiuLOE9KWm39G2cdYOJxSwpM.jrLs5jAHXm48RxX2w3yu5HgNPH onPaidTrafficError(Throwable throwable)
      throws Exception {
    FirebaseCrashlytics.getInstance().recordException(throwable);
    return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.qb9fUHnVBUrBH(throwable);
  }

  private static void saveOrganicFlag(boolean value) {
    UserPrefs.getSharedInstance().setPaidTraffic(value);
    setFlowType(value);
  }

  private N4vAyiuLOE9KWm39G2cdYOJxSwpM.D8Q1P0516lDibBDYF<Boolean> fetchGaidSource() {
    SdkBootstrap.getInstance().getSharedPrefs().tag("gaid_check_start");

    return AttributionRequest.Companion.getInstance(appContext)
        .YFJq4IoCKQkYkK(AcquisitionTracker::fetchGaid)
        .aWDhUGjzCzPzo8Lhv58PhxJFlO(AcquisitionTracker::recordErrorAsFalse);
  }

  private static boolean isOrganic(String source) {
    // The pattern is compiled again on every call.
    final var matcher = Pattern.compile("organic|google_search").matcher(source);
    return matcher.find();
  }

  /**
   * Emits exactly one value, then completes.
   */
  private static void notifyResult(N4vAyiuLOE9KWm39G2cdYOJxSwpM.od1LwGono31goqOF7JJ2 emitter, boolean result) {
    emitter.jYECgZgvzX(result);
    emitter.onComplete();
  }

  public N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI checkPaidTraffic() {
    // Only a stored true short-circuits; a stored false runs the full check again on every call.
    if (UserPrefs.getSharedInstance().isPaidTraffic()) {
      setFlowType(true);
      return N4vAyiuLOE9KWm39G2cdYOJxSwpM.CU9SSe0GraAFSDQ9SmBEI.jYECgZgvzX();
    }

    SdkBootstrap.getInstance().getSharedPrefs().tag("check_if_paid_traffic");

    return config.getEventTracker().create(gclidObservable())
        .PuMZtRJaWdoB5kpIHKC(this::handleUserSource);
  }

}
