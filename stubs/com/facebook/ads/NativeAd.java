// Stand-in for Audience Network's native ad, with the members the app calls: no ad server is
// reached, so a load always answers the listener with a no-fill error and no field is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads, caching the given media: no ad fills. */
    public void loadAd(MediaCacheFlag flag) {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /** Downloads the image into the view. */
    public static void downloadAndDisplayImage(String imageUrl, ImageView view) {
    }

    /** Registers the views that open the ad when clicked. */
    public void registerViewForInteraction(View container, List<View> clickableViews) {
    }

    /** Unregisters the clickable views. */
    public void unregisterView() {
    }

    /** The icon's address. */
    public String getAdIcon() {
        return null;
    }

    /** The title. */
    public String getAdTitle() {
        return null;
    }

    /** The body. */
    public String getAdBody() {
        return null;
    }

    /** The call to action. */
    public String getAdCallToAction() {
        return null;
    }

    /** The social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** Destroys the ad. */
    @Override
    public void destroy() {
        listener = null;
    }
}
