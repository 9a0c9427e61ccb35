/*
 * Shows the images saved in the app's folder on external storage as a grid, with either a banner
 * or a native ad on the screen and interstitial ads around navigation. onCreate first loads the
 * interstitial, then picks the banner or native ad from connectivity and the adClass flags, then
 * fills imageList through ImageAdapter from the folder listing and toggles the empty-state text.
 * Tapping a thumbnail passes its bitmap and path to Full_MyAlbum through Glob statics and opens
 * it, while back returns to Start_Activity. The interstitial objects live in the shared MyApp, and
 * this activity is the listener of the com.facebook.ads interstitial, which it shows as soon as it
 * loads.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements InterstitialAdListener so that finterstitialAd5, once registered in loadInterstitial,
 * reports its load, error and dismiss events to this activity.
 */
public class MyAlbum_Grid extends AppCompatActivity implements InterstitialAdListener {

    TextView ivnoimagesaved;
    /**
     * Absolute paths of the files in the album folder, in listFiles order. ImageAdapter reads it
     * for its count and views, and it is filled only during onCreate.
     */
    ArrayList<String> imageList = new ArrayList<String>();
    Bitmap bm;
    String st;
    Toolbar toolbar;
    /**
     * Holds the position of the last grid item click.
     */
    int pos;

    private ImageAdapter imageAdapter;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer1;

    /**
     * Assigned in onCreate, and every ad method dereferences it, so none of them may run before
     * onCreate.
     */
    private MyApp myApp = null;

    /**
     * Uses the Google interstitial when isGoogle and isFifth are both set, the Facebook one when
     * only isFifth is set, and neither when isFifth is false. Shared objects are created lazily
     * and no load starts while one is loading or already loaded, so later screens reuse a single
     * ad.
     */
    private void loadInterstitial() {
        if (myApp.adClass.isGoogle && myApp.adClass.isFifth) {
            if (myApp.mAdRequest == null) {
                myApp.mAdRequest = new AdRequest.Builder()
                        .build();
            }
            if (myApp.interstitialAd5 == null) {
                myApp.interstitialAd5 = new InterstitialAd(getApplicationContext());
                // The object is shared and created only once, so its unit id comes from whichever
                // of this method or showInterstitial creates it first.
                myApp.interstitialAd5.setAdUnitId(getResources().getString(R.string.full1));
            }
            if (!myApp.interstitialAd5.isLoading()) {
                if (!myApp.interstitialAd5.isLoaded()) {
                    myApp.interstitialAd5.loadAd(myApp.mAdRequest);
                }
            }
        } else {
            if (myApp.adClass.isFifth) {
                if (myApp.finterstitialAd5 == null) {
                    myApp.finterstitialAd5 = new com.facebook.ads.InterstitialAd(MyAlbum_Grid.this, getResources().getString(R.string.fInterstitial2));
                }
                // The listener is set again on every call so this activity instance gets the
                // callbacks, even when an earlier instance created the object.
                myApp.finterstitialAd5.setAdListener(MyAlbum_Grid.this);
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                // When an ad is already loaded, no load starts, so onAdLoaded below does not fire
                // and nothing is shown from this call.
                if (!myApp.finterstitialAd5.isAdLoaded()) {
                    myApp.finterstitialAd5.loadAd();
                }
            }
        }
    }

    /**
     * Only the Google interstitial is shown here, and only when online, both flags are set and an
     * ad has finished loading. Otherwise the call does nothing and starts no load.
     */
    private void showInterstitial() {
        if (isOnline() && myApp.adClass.isGoogle && myApp.adClass.isFifth) {
            if (myApp.mAdRequest == null) {
                myApp.mAdRequest = new AdRequest.Builder()
                        .build();
            }
            if (myApp.interstitialAd5 == null) {
                myApp.interstitialAd5 = new InterstitialAd(getApplicationContext());
                myApp.interstitialAd5.setAdUnitId(getResources().getString(R.string.full));
            }
            if (myApp.interstitialAd5.isLoaded()) {
                myApp.interstitialAd5.show();
            }
        }
    }

    private void showNativeAd() {

        nativeAd = new NativeAd(this, getResources().getString(R.string.fnative1));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // nativeAd is the instance being loaded, so its previous view registration is
                // dropped before the new views are registered below.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Create native UI using the ad metadata.
                LayoutInflater inflater = LayoutInflater.from(MyAlbum_Grid.this);
                // The layout is inflated with attachToRoot false so that it can take the
                // container's layout params and then be added explicitly.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);
                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // Download and set the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                // Download and set the cover image.
                nativeAdMedia.setNativeAd(nativeAd);
                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(MyAlbum_Grid.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered, but only the title and the call-to-action
                // button are passed as click targets.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * A network that is still connecting also counts as online, and no active network counts as
     * offline.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return (connMgr.getActiveNetworkInfo() != null
                && connMgr.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP, an existing Start_Activity is brought forward and the activities above
        // it are removed. This screen is finished before the start is requested, and the
        // interstitial is shown last.
        Intent i = new Intent(getApplicationContext(), Start_Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
        showInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feel_mygallery_grid);
        myApp = (MyApp) getApplication();
        // If loading throws IllegalStateException, the Facebook ad is destroyed but its reference
        // in MyApp stays set.
        try {
            loadInterstitial();
        } catch (IllegalStateException e) {
            if (myApp.finterstitialAd5 != null) {
                myApp.finterstitialAd5.destroy();
            }
            e.printStackTrace();
        }


        final AdView mAdView = findViewById(R.id.adView);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // When offline, both ad views are hidden. When online, isGoogleNative picks the Google
        // banner and otherwise the Facebook native ad.
        if (isOnline()) {
            if (myApp.adClass.isGoogleNative) {
                mAdView.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            } else {
                mAdView.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.VISIBLE);
                showNativeAd();
            }
        } else {
            mAdView.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
        }

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;   //null check
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GridView gridView = findViewById(R.id.gridview);
        ivnoimagesaved = findViewById(R.id.ivnoimagesaved);

        imageAdapter = new ImageAdapter(this);
        gridView.setAdapter(imageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pos = position;
            }
        });

        String app = Environment.getExternalStorageDirectory().toString();
        File file = new File(app + "/" + Glob.app_name);
        // Creates the album folder if it is missing, and n_path then names the same folder by its
        // absolute path.
        file.mkdirs();
        String n_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Glob.app_name;
        File directory = new File(n_path);
        File[] files = directory.listFiles();
        // listFiles() returns null when the folder cannot be read
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                imageAdapter.add(files[i].getAbsolutePath());
            }
        }
        // imageList was filled by imageAdapter.add. Because this runs inside onCreate, before the
        // grid first lays out, the grid picks up the entries without notifyDataSetChanged.
        if (!imageList.isEmpty()) {
            ivnoimagesaved.setVisibility(View.GONE);
        } else {
            ivnoimagesaved.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Called only for the interstitial, since the native ad uses its own AdListener. The ad is
        // therefore shown as soon as it finishes loading on this screen.
        myApp.finterstitialAd5.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ad.destroy();
        // Destroys the shared ad without clearing its reference in MyApp.
        myApp.finterstitialAd5.destroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * An inner class, so add and getView read and write the activity's imageList directly.
     */
    public class ImageAdapter extends BaseAdapter {

        private Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        void add(String path) {
            imageList.add(path);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item object and gives every row id 0, so getView reads paths from
            // imageList by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView imageView;

            // A recycled view keeps its settings, while a new one gets a 300 px height, center
            // crop and 8 px padding.
            if (convertView == null) {  // if it's not recycled, initialize some attributes
                imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) convertView;
            }

            // Decodes the full file on every getView call. BitmapFactory returns null for a file
            // it cannot decode, which leaves the cell blank.
            final Bitmap bm = BitmapFactory.decodeFile(imageList.get(position));
            imageView.setImageBitmap(bm);

            // The listener is replaced on each call so that a recycled view opens the image at its
            // current position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), Full_MyAlbum.class);
                    // The bitmap and path are handed over through Glob statics before the activity
                    // starts.
                    Glob.pass_bm = bm;
                    Glob.pass_st = imageList.get(position);
                    startActivity(i);
                    showInterstitial();
                }
            });
            return imageView;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the shared Facebook interstitial along with this screen, but the reference in
        // MyApp remains set.
        if (myApp.finterstitialAd5 != null) {
            myApp.finterstitialAd5.destroy();
        }
        super.onDestroy();
    }
}
