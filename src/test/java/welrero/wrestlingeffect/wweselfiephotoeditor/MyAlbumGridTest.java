/*
 * Robolectric tests for the album: they write small PNGs into the album folder, start MyAlbum_Grid
 * and check the grid's cell count and its empty-state view. They also check the hand-off to
 * Full_MyAlbum through Glob.pass_st and Glob.pass_bm, the Back route to the home screen, and which
 * ad slot shows for the flags in MyApp.adClass and the network state.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumGridTest {

    /**
     * External storage root plus Glob.app_name, the folder the album is expected to read; the
     * first test needs it to hold no photos before it saves any.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), Glob.app_name);

    private void savePhotos(String... names) throws IOException {
        folder.mkdirs();
        for (String name : names) {
            try (OutputStream out = new FileOutputStream(new File(folder, name))) {
                // Every photo is a 4 by 3 PNG, so a decoded bitmap of height 3 shows it came from
                // these files.
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void gridShowsEverySavedPhotoOrTheNoImageText() throws IOException {
        MyAlbum_Grid empty = Robolectric.setupActivity(MyAlbum_Grid.class);
        assertEquals(0, ((GridView) empty.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivnoimagesaved).getVisibility());

        savePhotos("a.png", "b.png");
        // A fresh activity is set up after saving so that it lists the folder with both files in
        // it.
        MyAlbum_Grid album = Robolectric.setupActivity(MyAlbum_Grid.class);
        assertEquals(2, ((GridView) album.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.GONE, album.findViewById(R.id.ivnoimagesaved).getVisibility());
    }

    @Test
    public void tappingACellShowsThatPhotoFullScreen() throws IOException {
        savePhotos("a.png", "b.png");
        MyAlbum_Grid album = Robolectric.setupActivity(MyAlbum_Grid.class);
        GridView grid = album.findViewById(R.id.gridview);

        // Builds the view for position 1 and clicks it; the tapped cell's path must equal
        // imageList.get(1) and its bitmap must be the 4 by 3 photo.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(Full_MyAlbum.class.getName(), next.getComponent().getClassName());
        assertEquals(album.imageList.get(1), Glob.pass_st);
        assertEquals(3, Glob.pass_bm.getHeight());

        // The same Intent is replayed; Full_MyAlbum takes its picture from Glob.pass_bm, so the
        // ImageView must hold that very bitmap.
        Full_MyAlbum full = Robolectric.buildActivity(Full_MyAlbum.class, next).setup().get();
        ImageView image = full.findViewById(R.id.full_image);
        assertEquals(Glob.pass_bm, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void backOpensHomeOverTheStack() {
        MyAlbum_Grid album = Robolectric.setupActivity(MyAlbum_Grid.class);
        album.onBackPressed();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        // A bit test: CLEAR_TOP must be set, and other flags may be set too.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(album.isFinishing());
    }

    @Test
    public void adSlotsFollowTheFlagsAndHideOffline() {
        MyApp myApp = (MyApp) RuntimeEnvironment.getApplication();
        myApp.adClass = new WWESelfiePEAdClass(false, true, false, false, false, false, false, false);
        MyAlbum_Grid online = Robolectric.setupActivity(MyAlbum_Grid.class);
        assertEquals(View.VISIBLE, online.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.native_ad_container).getVisibility());

        // A null active network makes the device look offline, so both ad slots must then be gone.
        shadowOf((ConnectivityManager) myApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyAlbum_Grid offline = Robolectric.setupActivity(MyAlbum_Grid.class);
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.native_ad_container).getVisibility());
    }
}
