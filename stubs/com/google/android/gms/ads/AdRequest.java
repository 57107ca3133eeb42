package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: it carries nothing, as no ad is fetched.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
