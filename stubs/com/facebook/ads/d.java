// Stand-in for Audience Network's ad listener, under the short name the app uses.
package com.facebook.ads;

public interface d {

    void onAdLoaded(a ad);

    void onError(a ad, c error);

    void onAdClicked(a ad);

    void onLoggingImpression(a ad);
}
