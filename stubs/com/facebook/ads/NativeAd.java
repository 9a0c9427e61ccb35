// Stand-in for Audience Network's native ad, with the members the app calls: no ad server is
// reached, so a load always answers the listener with a no-fill error and no field is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements a {

    public enum MediaCacheFlag {
        f
    }

    private d listener;

    public NativeAd(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads, caching the given media: no ad fills. */
    public void a(MediaCacheFlag flag) {
        if (listener != null) {
            listener.onError(this, c.NO_FILL);
        }
    }

    /** Downloads the image into the view. */
    public static void a(String imageUrl, ImageView view) {
    }

    /** Registers the views that open the ad when clicked. */
    public void a(View container, List<View> clickableViews) {
    }

    /** Unregisters the clickable views. */
    public void s() {
    }

    /** The icon's address. */
    public String d() {
        return null;
    }

    /** The title. */
    public String f() {
        return null;
    }

    /** The body. */
    public String g() {
        return null;
    }

    /** The call to action. */
    public String h() {
        return null;
    }

    /** The social context. */
    public String i() {
        return null;
    }

    /** Destroys the ad. */
    @Override
    public void a() {
        listener = null;
    }
}
