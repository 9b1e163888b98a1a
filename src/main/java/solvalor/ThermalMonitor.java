package solvalor;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.util.Log;

import app.push.AlarmScheduler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.alarms.CoolAlarm;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class ThermalMonitor {

    public interface ThermalListener {
        void onTemperatureChanged(float currentTemp, boolean isCooled);
    }

    private final Context context;
    private final SharedPreferences prefs;

    private float batteryTemperature;
    private BroadcastReceiver batteryReceiver;
    private final Map<String, ThermalListener> listeners = new WeakHashMap<>();

    public ThermalMonitor(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cm", Context.MODE_PRIVATE);
    }

    private int readThreshold() {
        return prefs.getInt("gsa", 30);
    }

    private void notifyListeners() {
        for (ThermalListener listener : listeners.values()) {
            listener.onTemperatureChanged(batteryTemperature, batteryTemperature >= 30);
        }
    }

    public void release() {
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    public void addListener(String key, ThermalListener listener) {
        if(listeners.get(key) != null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Cool listener with this tag has been already set"));
        }
        listeners.put(key, listener);
        if(batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d("ALARM", "broadcast null: " + batteryTemperature);
                    batteryTemperature = readThreshold();
                    // Battery temperature is reported in tenths of a degree
                    if (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f >= 30) {
                        batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
                    }
                    notifyListeners();
                }
            };
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            batteryTemperature = readThreshold();
            listener.onTemperatureChanged(batteryTemperature, batteryTemperature >= 30);
        }

    }

    public void refresh() {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String myPackage = context.getApplicationContext().getPackageName();
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM)==1) {
                continue;
            }
            if (packageInfo.packageName.equals(myPackage)) {
                continue;
            }

            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }

        setThreshold((int) (batteryTemperature = (new Random().nextInt(5) + 24)));
        notifyListeners();
        AlarmScheduler.INSTANCE.scheduleAlarm(context, CoolAlarm.class, 41254, TimeUnit.MINUTES.toMillis(20));

    }

    public void removeListener(String key) {
        listeners.remove(key);
        if(listeners.isEmpty() && batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    public void setThreshold(int newValue) {
        batteryTemperature = newValue;
        if (batteryTemperature <= 0) {
            batteryTemperature = new Random().nextInt(5) + 30;
        }
        prefs.edit().putInt("gsa", (int) batteryTemperature).apply();

        if(!listeners.isEmpty() && batteryReceiver != null) {
            notifyListeners();
        }
    }

}
