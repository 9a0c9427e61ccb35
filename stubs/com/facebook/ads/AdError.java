// Stand-in for Audience Network's ad error.
package com.facebook.ads;

public class AdError {

    static final AdError NO_FILL = new AdError();
}
