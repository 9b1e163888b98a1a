/*
 * Bundles what the trigger pushes need: a target activity class, layout and view ids, and seven
 * row lists, one per trigger, each of the kind ResourcesSelector.selectResourcesList takes. The
 * class, layout and id values are fixed at construction. The install list and the two battery
 * lists can be replaced later through setters; the other four lists have no setters. Everything is
 * stored exactly as passed, with no copying and no null checks.
 */
package app.triggers;

import android.app.Activity;

import java.util.List;

import app.triggers.ResourcesSelector.ResourcesList;

/**
 * What the trigger pushes show: the screen they open, the push layout with its icon, text and
 * button views, and a list of rows for each trigger.
 */
public class TriggerResources {
    private final Class<? extends Activity> activityClass;
    /**
     * layoutRes and iconRes are resource values, while iconId, textId and buttonId are kept as
     * separate ints; this class never relates one to another.
     */
    private final int layoutRes;
    private final int iconRes;
    private final int iconId;
    private final int textId;
    private final int buttonId;
    private List<ResourcesList> uninstallList;
    private List<ResourcesList> installList;
    private List<ResourcesList> chargeList;
    private List<ResourcesList> batteryTwentyList;
    private List<ResourcesList> batteryThirtyList;
    private List<ResourcesList> randomList;
    private List<ResourcesList> wifiList;

    public TriggerResources(Class<? extends Activity> activityClass, int layoutRes, int iconRes,
                            int iconId, int textId, int buttonId,
                            List<ResourcesList> uninstallList, List<ResourcesList> installList,
                            List<ResourcesList> chargeList, List<ResourcesList> batteryTwentyList,
                            List<ResourcesList> batteryThirtyList, List<ResourcesList> randomList,
                            List<ResourcesList> wifiList) {
        // A null argument is kept and is later returned as null by its getter.
        this.activityClass = activityClass;
        this.layoutRes = layoutRes;
        this.iconRes = iconRes;
        this.iconId = iconId;
        this.textId = textId;
        this.buttonId = buttonId;
        this.uninstallList = uninstallList;
        this.installList = installList;
        this.chargeList = chargeList;
        this.batteryTwentyList = batteryTwentyList;
        this.batteryThirtyList = batteryThirtyList;
        this.randomList = randomList;
        this.wifiList = wifiList;
    }

    public Class<? extends Activity> getActivityClass() { return activityClass; }
    public int getLayoutRes() { return layoutRes; }
    public int getIconRes() { return iconRes; }
    public int getIconId() { return iconId; }
    public int getTextId() { return textId; }
    public int getButtonId() { return buttonId; }
    /**
     * Getters hand out the stored list itself, so if that list is mutable, a change made through
     * one caller's reference is seen by every other caller.
     */
    public List<ResourcesList> getUninstallList() { return uninstallList; }
    public List<ResourcesList> getInstallList() { return installList; }
    /**
     * Replaces the reference only; a list obtained earlier from getInstallList stays the old one.
     */
    public void setInstallList(List<ResourcesList> list) { installList = list; }
    public List<ResourcesList> getChargeList() { return chargeList; }
    public List<ResourcesList> getBatteryTwentyList() { return batteryTwentyList; }
    /**
     * Same pattern as setInstallList, here for the battery-twenty list; passing null makes
     * getBatteryTwentyList return null.
     */
    public void setBatteryTwentyList(List<ResourcesList> list) { batteryTwentyList = list; }
    public List<ResourcesList> getBatteryThirtyList() { return batteryThirtyList; }
    public void setBatteryThirtyList(List<ResourcesList> list) { batteryThirtyList = list; }
    public List<ResourcesList> getRandomList() { return randomList; }
    public List<ResourcesList> getWifiList() { return wifiList; }
}
