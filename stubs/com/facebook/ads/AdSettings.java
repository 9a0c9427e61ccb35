// Stand-in for Audience Network's settings: a test device matters to no server here.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
