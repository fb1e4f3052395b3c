/*
 * Stand-in for Google's ad request (the ads library is not served here). It carries nothing and
 * is sent nowhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the id, which Google's builder registers as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
