// Stand-in for AdMob AdActivity: the activity class full-screen ads run in; the stand-in ads never start it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
