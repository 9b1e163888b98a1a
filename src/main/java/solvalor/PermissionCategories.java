/*
 * Groups manifest permission names into PermissionType categories and grades a count of dangerous
 * permissions into a RiskLevel. typesFor checks each category in allTypes order for any of its
 * permissions in the given list and returns the matching categories in that order. The lookup
 * table is filled once in the static initializer, and a category with no table entry simply never
 * matches.
 */
package solvalor;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps {@link Permissions.PermissionType} categories to the manifest permissions that grant them. */
final class PermissionCategories {

    private static final List<String> packageQueryPermissions = ListFactory.listOf("android.permission.QUERY_ALL_PACKAGES");
    private static final List<String> storagePermissions = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    private static final List<String> smsPermissions = Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
    private static final List<String> callPermissions = Collections.singletonList(Manifest.permission.CALL_PHONE);
    private static final List<String> bluetoothPermissions = Arrays.asList(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    private static final List<String> contactsPermissions = Arrays.asList(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS);
    private static final List<String> settingsPermissions = Arrays.asList(Manifest.permission.WRITE_SETTINGS, "android.permission.ADD_SYSTEM_SERVICE", Manifest.permission.WRITE_SECURE_SETTINGS);
    private static final List<String> cameraPermissions = Collections.singletonList(Manifest.permission.CAMERA);
    private static final List<String> locationPermissions = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    private static final List<String> audioPermissions = Collections.singletonList(Manifest.permission.RECORD_AUDIO);

    /**
     * typesFor walks this list rather than the HashMap, whose iteration order is unspecified, so
     * this order fixes the order of its result.
     */
    private static final List<Permissions.PermissionType> allTypes = Arrays.asList(Permissions.PermissionType.CAMERA, Permissions.PermissionType.CALL, Permissions.PermissionType.BLUETOOTH, Permissions.PermissionType.CONTACTS, Permissions.PermissionType.SMS, Permissions.PermissionType.SETTINGS, Permissions.PermissionType.LOCATION, Permissions.PermissionType.RECORD_AUDIO, Permissions.PermissionType.STORAGE, Permissions.PermissionType.APPS_ACCESS);

    private static final Map<Permissions.PermissionType, List<String>> permissionsByType = new HashMap<>();

    static {
        permissionsByType.put(Permissions.PermissionType.SMS, smsPermissions);
        permissionsByType.put(Permissions.PermissionType.CALL, callPermissions);
        permissionsByType.put(Permissions.PermissionType.BLUETOOTH, bluetoothPermissions);
        permissionsByType.put(Permissions.PermissionType.CONTACTS, contactsPermissions);
        permissionsByType.put(Permissions.PermissionType.CAMERA, cameraPermissions);
        permissionsByType.put(Permissions.PermissionType.SETTINGS, settingsPermissions);
        permissionsByType.put(Permissions.PermissionType.LOCATION, locationPermissions);
        permissionsByType.put(Permissions.PermissionType.RECORD_AUDIO, audioPermissions);
        permissionsByType.put(Permissions.PermissionType.STORAGE, storagePermissions);
        permissionsByType.put(Permissions.PermissionType.APPS_ACCESS, packageQueryPermissions);
    }

    /**
     * 0 to 2 gives LOW, 3 or 4 gives MEDIUM, 5 and above gives HIGH; negative counts fall into
     * LOW.
     */
    static Permissions.RiskLevel riskLevelOf(int dangerousCount) {
        if (dangerousCount <= 2) return Permissions.RiskLevel.LOW;
        if (dangerousCount <= 4) return Permissions.RiskLevel.MEDIUM;
        return Permissions.RiskLevel.HIGH;
    }

    /**
     * Example: ["android.permission.READ_SMS", "android.permission.CAMERA"] yields [CAMERA, SMS],
     * following allTypes rather than input order. Each type appears at most once however many of
     * its permissions match, and an empty input yields an empty list.
     */
    static List<Permissions.PermissionType> typesFor(List<String> all) {
        List<Permissions.PermissionType> result = new ArrayList<>();
        for (Permissions.PermissionType type : allTypes) {
            if (anyMatch(permissionsByType.get(type), all)) result.add(type);
        }
        return result;
    }

    /**
     * Stops at the first shared entry; a null target, meaning a type without a table entry, counts
     * as no match.
     */
    private static boolean anyMatch(List<String> target, List<String> sample) {
        if (target == null) return false;
        for (String permission : target) {
            if (sample.contains(permission)) return true;
        }
        return false;
    }
}
