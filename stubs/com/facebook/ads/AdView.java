package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner: a load ends later on the main looper, in a plain bar
 * reading "Ad" and onAdLoaded when a network is connected, else in onError.
 */
public class AdView extends TextView implements Ad {
    private AdListener listener;

    /**
     * placementId and adSize are ignored here, while the real banner requests an ad for that
     * placement at that size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (online(getContext())) {
                    setText("Ad");
                    setBackgroundColor(Color.LTGRAY);
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }

    static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
