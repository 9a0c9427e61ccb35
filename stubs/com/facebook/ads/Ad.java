// Stand-in for Audience Network's ad type: destroy() destroys the ad.
package com.facebook.ads;

public interface Ad {

    void destroy();
}
