// Stand-in for the Firebase Remote Config settings (Firebase works through Google's servers, which are
// not here): made by a Builder that checks the minimum fetch interval. There is no config server to
// fetch from, so the interval is not kept.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
            if (minimumFetchIntervalInSeconds < 0) {
                throw new IllegalArgumentException("Minimum fetch interval must not be negative: " + minimumFetchIntervalInSeconds);
            }
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
