// Stand-in for Audience Network's interstitial: no ad server is reached, so a load always answers
// the listener with a no-fill error and nothing is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads: no ad fills. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /** Whether an ad has loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad, of which there is none. */
    public void show() {
    }

    /** Destroys the ad. */
    @Override
    public void destroy() {
        listener = null;
    }
}
