// Stand-in for Audience Network's AdChoices view, under the short name the app uses: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b extends View {

    public b(Context context, NativeAd ad, boolean expandable) {
        super(context);
    }
}
