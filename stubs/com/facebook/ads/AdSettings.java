// Stand-in for Audience Network's settings: a() adds a test device, which matters to no server here.
package com.facebook.ads;

public class AdSettings {

    public static void a(String deviceHash) {
    }
}
