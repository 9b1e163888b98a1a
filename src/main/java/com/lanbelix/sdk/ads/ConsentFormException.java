/*
 * Unchecked exception holding a consent-form error code and message in public final fields.
 */
package com.lanbelix.sdk.ads;

public class ConsentFormException extends RuntimeException{
    public final int errorCode;
    /**
     * This field is separate from the superclass message, so getMessage() still returns null.
     */
    public final String message;

    public ConsentFormException(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
