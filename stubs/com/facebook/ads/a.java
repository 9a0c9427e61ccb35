// Stand-in for Audience Network's ad type, under the short name the app uses: a() destroys the ad.
package com.facebook.ads;

public interface a {

    void a();
}
