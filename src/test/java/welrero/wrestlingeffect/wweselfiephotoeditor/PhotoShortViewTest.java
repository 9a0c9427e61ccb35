/*
 * Robolectric tests of a PhotoShortView sticker in a 1000 by 1000 RelativeLayout, starting 200 by
 * 200 at margin 0. Touches on the sticker and on its scale, rotate and delete children must change
 * its margins, size, rotation or parent as asserted. setColor must tint its image and record the
 * colour.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoShortViewTest {

    private RelativeLayout parent;
    private PhotoShortView sticker;
    private RelativeLayout.LayoutParams params;

    @Before
    public void addStickerToLaidOutParent() {
        parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        sticker = new PhotoShortView(RuntimeEnvironment.getApplication());
        sticker.getImageView().setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        parent.addView(sticker);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        // addView gave the sticker RelativeLayout.LayoutParams, which this cast relies on; the
        // tests read the sticker's changes straight from this object.
        params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
    }

    /**
     * to holds x, y pairs, so its length must be even; no ACTION_UP is sent, so a later touch on
     * the same view continues the gesture.
     */
    private static void drag(View view, float fromX, float fromY, float... to) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 0; i < to.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, to[i], to[i + 1]);
        }
    }

    @Test
    public void dragMovesByTheDragButKeepsAThirdInside() {
        drag(sticker, 300, 300, 350, 320);
        assertEquals(50, params.leftMargin);
        assertEquals(20, params.topMargin);

        // A left margin of 1000 would leave nothing inside: only the top margin follows.
        drag(sticker, 350, 320, 1350, 340);
        assertEquals(50, params.leftMargin);
        assertEquals(40, params.topMargin);
    }

    @Test
    public void scaleHandleGrowsAboutTheCentreAndNeverTo150OrLess() {
        View scale = sticker.findViewById(R.id.sacle);
        // A drag of 40 to the right widens by 80, twice the drag, and the left margin goes to -40
        // so the centre stays put.
        drag(scale, 500, 500, 540, 500);
        assertEquals(280, params.width);
        assertEquals(-40, params.leftMargin);

        // The same gesture on: back to the start, then down, then up to a height of 150.
        touch(scale, MotionEvent.ACTION_MOVE, 500, 530);
        touch(scale, MotionEvent.ACTION_MOVE, 500, 475);
        // At (500, 530) the width is back to 200, the height is 200 + 60 = 260 and the top margin
        // is -30. The step to (500, 475) would make the height 150, so that size is refused and
        // these values stay.
        assertEquals(200, params.width);
        assertEquals(0, params.leftMargin);
        assertEquals(260, params.height);
        assertEquals(-30, params.topMargin);

        // Turned a quarter clockwise, a drag to the left runs along the view's height only.
        sticker.setRotation(90);
        drag(scale, 500, 500, 460, 500);
        assertEquals(200, params.width);
        assertEquals(280, params.height);
        assertEquals(-30 - 40, params.topMargin);
    }

    @Test
    public void rotateHandleTurnsByTheSweptAngle() {
        // The centre is at (100, 100): from its right to below it is a quarter turn clockwise.
        drag(sticker.findViewById(R.id.rotate), 200, 100, 100, 200);
        // Seen from the centre, moving from (100, 0) to (0, 100) with y pointing down sweeps
        // exactly 90 degrees, so no tolerance is given.
        assertEquals(90f, sticker.getRotation(), 0f);
    }

    @Test
    public void deleteRemovesItUnlessFrozen() {
        sticker.setFreeze(true);
        sticker.findViewById(R.id.del).performClick();
        drag(sticker, 300, 300, 350, 320);
        drag(sticker.findViewById(R.id.sacle), 500, 500, 540, 500);
        drag(sticker.findViewById(R.id.rotate), 200, 100, 100, 200);
        // While frozen, the delete click and all three drags change nothing: same parent, margin
        // 0, width 200, rotation 0.
        assertSame(parent, sticker.getParent());
        assertEquals(0, params.leftMargin);
        assertEquals(200, params.width);
        assertEquals(0f, sticker.getRotation(), 0f);

        sticker.setFreeze(false);
        sticker.findViewById(R.id.del).performClick();
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void setColorTintsTheImageAndKeepsTheColourInItsTag() {
        sticker.setColor(Color.rgb(200, 0, 50));
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) sticker.getImageView().getDrawable().getColorFilter()).getColorMatrix(matrix);
        // In a ColorMatrix's 4 by 5 array, entries 4 and 14 are the red and blue offsets, here 200
        // and 50.
        assertEquals(200f, matrix.getArray()[4], 0f);
        assertEquals(50f, matrix.getArray()[14], 0f);
        assertEquals(Color.rgb(200, 0, 50), sticker.getImageView().getTag());

        // A second sticker has its own image: the first one's colour stays.
        PhotoShortView second = new PhotoShortView(RuntimeEnvironment.getApplication());
        // A new sticker's tag is 0 before any setColor.
        assertEquals(0, second.getImageView().getTag());
        assertEquals(Color.rgb(200, 0, 50), sticker.getImageView().getTag());
    }
}
