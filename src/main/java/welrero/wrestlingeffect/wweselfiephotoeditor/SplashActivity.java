/*
 * A splash screen that starts a one-time Firebase read of ad flags into the shared MyApp object.
 * It also sets up the mobile ads SDK and begins loading an interstitial ad. The ad request and
 * interstitial live on MyApp, so they outlive this activity. After the timer fires, it opens
 * AppPermissionActivity, finishes itself, and shows the interstitial only if it is ready.
 * onDestroy drops the pending timer, so leaving the splash early cancels that step.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashActivity extends Activity{

    private MyApp myApp = null;

    // Splash screen timer
    private static final int SPLASH_TIME_OUT = 6500;
    /**
     * The handler is created with the activity, so the delayed runnable runs on the thread that
     * created it.
     */
    private final Handler handler = new Handler();

    private void createFireBaseData() {
        WWESelfiePEAdClass adClass = new WWESelfiePEAdClass(true,true,true,true,true,true,true,true);
        // push() adds a new child record with all eight flags true under the same node that
        // getFirebaseData reads.
        FirebaseDatabase.getInstance().getReference().child("WWESelfiePEAdClass").push().setValue(adClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashactivity);

        myApp = (MyApp) getApplication();
        getFirebaseData();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        loadInterstitial();

        // After 6.5 s, open the permission screen and close the splash, unless the splash is gone by
        // then. The interstitial is shown only if it has finished loading by then; otherwise it is
        // skipped here.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(getApplicationContext(), AppPermissionActivity.class);
                startActivity(i);

                // close this activity
                finish();

                // This check runs after finish(), so a loaded ad appears over the permission
                // screen.
                if (myApp.interstitialAd.isLoaded()) {
                    myApp.interstitialAd.show();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the delayed navigation from running after the
        // splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadInterstitial() {
        // The request and the ad object are created only once and then reused from MyApp on later
        // launches.
        if(myApp.mAdRequest == null){
            myApp.mAdRequest = new AdRequest.Builder().build();
        }
        if (myApp.interstitialAd == null) {
            myApp.interstitialAd = new InterstitialAd(getApplicationContext());
            myApp.interstitialAd.setAdUnitId(getResources().getString(R.string.full));
        }
        // A new load starts only when no load is in progress and no ad is waiting, so repeated
        // launches do not send duplicate requests.
        if (!myApp.interstitialAd.isLoading() && !myApp.interstitialAd.isLoaded()) {
            myApp.interstitialAd.loadAd(myApp.mAdRequest);
        }
    }

    public void getFirebaseData() {
        // With no connection, the read is skipped and myApp.adClass keeps whatever value it had.
        if (isOnline()) {
            FirebaseDatabase.getInstance().getReference().child("WWESelfiePEAdClass").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Each child overwrites the previous one, so the last child returned is the
                    // one kept; an empty node or a cancelled read leaves adClass unchanged.
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        myApp.adClass = data.getValue(WWESelfiePEAdClass.class);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    /**
     * Checks whether a network connection is available or being established.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no default network, which counts as
        // offline here.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }
}
