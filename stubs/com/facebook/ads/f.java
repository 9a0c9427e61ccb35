// Stand-in for Audience Network's interstitial, under the short name the app uses: no ad server is
// reached, so a load always answers the listener with a no-fill error and nothing is ever shown.
package com.facebook.ads;

import android.content.Context;

public class f implements a {

    private h listener;

    public f(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(h listener) {
        this.listener = listener;
    }

    /** Loads: no ad fills. */
    public void b() {
        if (listener != null) {
            listener.onError(this, c.NO_FILL);
        }
    }

    /** Whether an ad has loaded. */
    public boolean c() {
        return false;
    }

    /** Shows the loaded ad, of which there is none. */
    public void d() {
    }

    /** Destroys the ad. */
    @Override
    public void a() {
        listener = null;
    }
}
