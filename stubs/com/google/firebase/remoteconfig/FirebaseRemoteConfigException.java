// Stand-in for FirebaseRemoteConfigException: an error with a code (the stand-in never raises one).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    /**
     * Only UNKNOWN here; the Remote Config enum has more codes.
     */
    public enum Code { UNKNOWN }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
