// Stand-in for Google UMP ConsentRequestParameters: built and passed on; its values are not used.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        /**
         * Ignored here; UMP applies the under-age tag.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
