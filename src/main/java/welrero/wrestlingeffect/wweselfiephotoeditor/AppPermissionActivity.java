/*
 * Checks each storage permission in PERMISSIONS. At the first one missing, it requests the whole
 * array and waits, and the result callback then opens the home screen without reading the answer.
 * When both are already held, onCreate opens the home screen at once, so no dialog appears.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for storage permission, then opens the home screen whatever the answer: the album copes
 * with a folder it cannot read.
 */
public class AppPermissionActivity extends Activity {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                // Returning here stops openStart from running before the user has answered.
                return;
            }
        }
        openStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        openStart();
    }

    private void openStart() {
        startActivity(new Intent(this, Start_Activity.class));
        // Finishing takes this screen off the back stack, so Back from the home screen does not
        // come back here.
        finish();
    }
}
