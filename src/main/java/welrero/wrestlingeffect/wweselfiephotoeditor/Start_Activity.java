/*
 * Inflates the home layout and sets the album button to start MyAlbum_Grid; this activity is not
 * finished, so it stays below the album on the back stack.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen: its one button opens the album.
 */
public class Start_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        findViewById(R.id.btn_my_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start_Activity.this is used rather than this, because inside the listener this
                // is the anonymous class.
                startActivity(new Intent(Start_Activity.this, MyAlbum_Grid.class));
            }
        });
    }
}
