// Stand-in for Audience Network's interstitial listener, under the short name the app uses.
package com.facebook.ads;

public interface h extends d {

    void onInterstitialDisplayed(a ad);

    void onInterstitialDismissed(a ad);
}
