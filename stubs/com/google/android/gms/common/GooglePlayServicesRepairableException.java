// Stand-in for Play services GooglePlayServicesRepairableException (declared by AdvertisingIdClient, never thrown).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
