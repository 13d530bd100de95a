package com.google.firebase.remoteconfig;

/**
 * Replacement for Remote Config's settings.
 */
public class FirebaseRemoteConfigSettings {
    private boolean developerModeEnabled;

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    public static class Builder {
        private final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

        public Builder setDeveloperModeEnabled(boolean enabled) {
            settings.developerModeEnabled = enabled;
            return this;
        }

        /**
         * Unlike the library, which builds a new settings object, this stub returns the builder's
         * one instance, so later setter calls change settings already built.
         */
        public FirebaseRemoteConfigSettings build() {
            return settings;
        }
    }
}
