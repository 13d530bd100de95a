package com.google.firebase.remoteconfig;

/**
 * Replacement for Remote Config's state: the settings in force.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
