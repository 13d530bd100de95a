package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's SDK (sign-in and analytics): there is nothing to start here.
 */
public final class FacebookSdk {

    /**
     * Does nothing here, while the real call initializes the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
