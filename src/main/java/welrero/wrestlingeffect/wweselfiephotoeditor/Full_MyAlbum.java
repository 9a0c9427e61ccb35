package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the photo tapped in the album, Glob.pass_bm, full screen. Back returns to the album.
 */
public class Full_MyAlbum extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_myalbum);
        ((ImageView) findViewById(R.id.full_image)).setImageBitmap(Glob.pass_bm);
    }
}
