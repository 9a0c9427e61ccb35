// Stand-in for Audience Network's ad error, under the short name the app uses.
package com.facebook.ads;

public class c {

    static final c NO_FILL = new c();
}
