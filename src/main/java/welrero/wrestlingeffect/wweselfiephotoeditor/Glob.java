package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.graphics.Bitmap;

/**
 * Shared between screens: the album's folder on external storage and the photo handed to
 * Full_MyAlbum.
 */
public class Glob {

    public static String app_name = "Selfie Photo Editor";
    public static Bitmap pass_bm;
    public static String pass_st;
}
