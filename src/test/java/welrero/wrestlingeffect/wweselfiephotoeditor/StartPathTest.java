/*
 * Drives the start path in Robolectric and follows each started Intent with followed(), which
 * checks its target and returns it to build the next screen. Two more tests check that a splash
 * left before its delay starts nothing, and that the splash copies the last ad flags stored in the
 * in-memory database into MyApp.adClass only when online.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start path as the manifest joins it, from the launcher intent to the album; the README's
 * start command runs the first test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherLeadsThroughPermissionToHomeAndAlbum() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity the manifest lists for the launcher intent; its name is only printed,
        // while the screen built is SplashActivity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // Moves the main looper 6.5 seconds ahead, so that work the splash posted with a delay up
        // to then runs.
        ShadowLooper.idleMainLooper(6500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = followed(splash, AppPermissionActivity.class);

        // With both permissions granted before it is built, AppPermissionActivity skips the
        // request and opens the home screen from onCreate.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity permission = Robolectric.buildActivity(AppPermissionActivity.class, next).setup().get();
        Activity home = Robolectric.buildActivity(Start_Activity.class,
                followed(permission, Start_Activity.class)).setup().get();

        home.findViewById(R.id.btn_my_album).performClick();
        followed(home, MyAlbum_Grid.class);
        System.out.println("Started " + info.activityInfo.name + ", then the home screen " + home.getLocalClassName());
    }

    @Test
    public void splashLeftBeforeItsTimeOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The same 6.5 seconds pass after Back and destroy; nothing started means the delayed work
        // did not open another screen.
        ShadowLooper.idleMainLooper(6500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashReadsTheLastFlagsOnlineAndNothingOffline() {
        DatabaseReference flags = FirebaseDatabase.getInstance().getReference().child("WWESelfiePEAdClass");
        flags.push().setValue(new WWESelfiePEAdClass(true, true, true, true, true, true, true, true));
        // push keys come from a shared counter padded to 19 digits. This entry sorts after the
        // first, and after any pushed by earlier tests, since the database lasts for the process.
        // The splash must read back this last one.
        flags.push().setValue(new WWESelfiePEAdClass(false, true, false, false, false, false, true, false));

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        WWESelfiePEAdClass read = ((MyApp) splash.getApplication()).adClass;
        assertEquals("false true false false false false true false", flagsOf(read));

        MyApp myApp = (MyApp) app;
        WWESelfiePEAdClass before = new WWESelfiePEAdClass();
        myApp.adClass = before;
        // Offline, the splash must leave MyApp.adClass as the very object set above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(SplashActivity.class);
        assertSame(before, myApp.adClass);
    }

    private static Intent followed(Activity from, Class<? extends Activity> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Joins the eight flags with spaces in declaration order, so one string compare checks them
     * all.
     */
    private static String flagsOf(WWESelfiePEAdClass f) {
        return f.isGoogle + " " + f.isGoogleNative + " " + f.isFirst + " " + f.isSecond + " " + f.isThird
                + " " + f.isFourth + " " + f.isFifth + " " + f.isSixth;
    }
}
