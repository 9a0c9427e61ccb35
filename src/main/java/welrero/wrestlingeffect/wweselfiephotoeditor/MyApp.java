/*
 * Holds ad objects and ad settings shared by every activity for as long as the process runs, since
 * Android keeps one Application instance per process. Each field starts null and a screen creates
 * it lazily. For example, MyAlbum_Grid uses mAdRequest, interstitialAd5 and finterstitialAd5.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {

    /**
     * The Google interstitial slots, numbered so that each screen can keep its own.
     */
    public InterstitialAd interstitialAd = null;
    public InterstitialAd interstitialAd1 = null;
    public InterstitialAd interstitialAd2 = null;
    public InterstitialAd interstitialAd3 = null;
    public InterstitialAd interstitialAd4 = null;
    public InterstitialAd interstitialAd5 = null;
    public InterstitialAd interstitialAd6 = null;
    public InterstitialAd interstitialAd7 = null;

    public AdRequest mAdRequest = null;
    public com.facebook.ads.InterstitialAd finterstitialAd1 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd2 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd3 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd4 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd5 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd6 = null;
    public com.facebook.ads.InterstitialAd finterstitialAd7 = null;


    /**
     * The flags read here choose the ad network and decide which ads are enabled.
     */
    public WWESelfiePEAdClass adClass = new WWESelfiePEAdClass();

}
