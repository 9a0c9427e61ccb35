package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.app.Application;

import com.facebook.ads.f;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * App-wide holder, so every activity reuses one interstitial per slot and one shared request. All
 * fields stay null until an activity creates them lazily.
 */
public class MyApp extends Application {

    public InterstitialAd interstitialAd = null;
    public InterstitialAd interstitialAd1 = null;
    public InterstitialAd interstitialAd2 = null;
    public InterstitialAd interstitialAd3 = null;
    public InterstitialAd interstitialAd4 = null;
    public InterstitialAd interstitialAd5 = null;
    public InterstitialAd interstitialAd6 = null;
    public InterstitialAd interstitialAd7 = null;

    /**
     * Built once on first use and reused for every Google interstitial load.
     */
    public AdRequest mAdRequest = null;
    public f finterstitialAd1 = null;
    public f finterstitialAd2 = null;
    public f finterstitialAd3 = null;
    public f finterstitialAd4 = null;
    public f finterstitialAd5 = null;
    public f finterstitialAd6 = null;
    public f finterstitialAd7 = null;


    public WWESelfiePEAdClass adClass = new WWESelfiePEAdClass();

}
