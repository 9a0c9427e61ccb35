/*
 * A floating sticker view that the user can drag, resize, rotate and delete inside a parent
 * RelativeLayout, built from an inflated layout with a clipart image, three handle buttons and a
 * ring. Dragging the view itself changes its left and top margins. The scale handle grows or
 * shrinks its width and height around its centre, and the rotate handle sets its rotation from the
 * finger's angle around that centre. All three gestures share the basex/basey anchor fields, so
 * each ACTION_MOVE depends on the ACTION_DOWN of the same gesture having run first. The freeze
 * flag blocks every gesture and the delete button.
 */
package welrero.wrestlingeffect.wweselfiephotoeditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoShortView extends RelativeLayout  {


    public ImageView image;

    Bitmap originalBitmap, shadowBitmap;
    Context cntx;
    String imageUri;
    String[] values;


    float opacity = 1;

    public LayoutInflater mInflater;
    ImageView btndel, btnrot, btnscl, imgring;
    /**
     * basex/basey hold the anchor captured on ACTION_DOWN, and each gesture stores something
     * different in them: a finger-to-margin offset, a raw start point or a start vector. pivx/pivy
     * hold the view centre in parent coordinates.
     */
    int basex, basey, pivx, pivy;
    /**
     * Size and margins captured when a scale gesture starts; each ACTION_MOVE works from these,
     * not from the current size.
     */
    int baseWidth, baseHeight, marginLeft, marginTop;
    boolean freeze = false, isShadow;
    RelativeLayout.LayoutParams layoutParams;
    int height, index, pos;
    float startDegree;
    RelativeLayout layGroup, layBg, clip;
    int imageIdCounter;

    public PhotoShortView(Context context) {
        super(context);
        cntx = context;
        layGroup = this;
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.clipart_move, this, true);
        btndel = findViewById(R.id.del);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.sacle);
        imgring = findViewById(R.id.image);
        // Every new view starts at 200x200 px; the drag handler keeps writing into this same
        // params object.
        layoutParams = new RelativeLayout.LayoutParams(200, 200);
        layGroup.setLayoutParams(layoutParams);
        image = findViewById(R.id.clipart);
        image.setTag(0);

        final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener());
        //Touch Listener to move view
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The handles are shown again on any touch, even while frozen.
                visibleAll();
                if (!freeze) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            gestureDetector.onTouchEvent(event);
                            layGroup.bringToFront();
                            layGroup.performClick();
                            // Storing the finger's offset from the current margins means x - basex
                            // on later moves keeps the same point of the view under the finger.
                            basex = (int) (event.getRawX() - layoutParams.leftMargin);
                            basey = (int) (event.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();

                            layBg = (RelativeLayout) getParent();
                            // The margin only changes while at least a third of the view stays
                            // inside the parent. For example, a 300 px wide view in a 1080 px
                            // parent accepts leftMargin values strictly between -200 and 980;
                            // outside that, the old margin is kept.
                            if ((x - basex) > -(layGroup.getWidth() * 2 / 3) && (x - basex) < (layBg.getWidth() - layGroup.getWidth() / 3)) {
                                layoutParams.leftMargin = x - basex;
                            }

                            if ((y - basey) > -(layGroup.getHeight() * 2 / 3) && (y - basey) < (layBg.getHeight() - layGroup.getHeight() / 3)) {
                                layoutParams.topMargin = y - basey;
                            }
                            // Large negative right and bottom margins stop RelativeLayout from
                            // squeezing the view when it nears the parent's right or bottom edge.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;
                            layGroup.setLayoutParams(layoutParams);
                            break;
                    }
                }

                return true;
            }
        });

        //Touch Listener to scale view
        btnscl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (freeze) {
                    return freeze;
                }

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                // The params are read back from the view, so the scale and rotate handlers always
                // edit the object the layout is really using.
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        basex = rawX;
                        basey = rawY;
                        baseWidth = layGroup.getWidth();
                        baseHeight = layGroup.getHeight();
                        marginLeft = layoutParams.leftMargin;
                        marginTop = layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //calculate the angle
                        float angle = (float) Math.toDegrees(Math.atan2(rawY - basey, rawX - basex));
                        if (angle < 0) {
                            angle += 360;
                        }
                        //calculate the distance
                        int dx = rawX - basex;
                        int dy = rawY - basey;
                        // The drag length is projected onto the view's own rotated axes, so
                        // dragging along the view's visible width changes its width. For example,
                        // with the view rotated 90 degrees, a 50 px drag straight down gives an
                        // angle of 90, a difference of 0, dx 50 and dy 0, so the width grows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            int diffx, diffy;
                            double sin, cos;
                            // project the drag onto the view's rotated axes
                            cos = Math.cos(Math.toRadians(angle - layGroup.getRotation()));
                            diffx = (int) (Math.sqrt((dx * dx) + (dy * dy)) * cos);
                            sin = Math.sin(Math.toRadians(angle - layGroup.getRotation()));
                            diffy = (int) (Math.sqrt((dx * dx) + (dy * dy)) * sin);
                            dx = diffx;
                            dy = diffy;
                        }

                        // Size changes by twice the drag while the margin moves back by one drag,
                        // so the centre stays put. For example, baseWidth 200 and dx 30 give width
                        // 260 and leftMargin marginLeft - 30.
                        int w = baseWidth + (2 * dx);
                        int h = baseHeight + (2 * dy);
                        // Each axis is applied only while it stays above 150 px; at or below that,
                        // the old width or height is kept.
                        if (w > 150) {
                            layoutParams.width = w;
                            layoutParams.leftMargin = marginLeft - dx;
                        }
                        if (h > 150) {
                            layoutParams.height = h;
                            layoutParams.topMargin = marginTop - dy;
                        }
                        layGroup.setLayoutParams(layoutParams);
                        // Listeners registered for long clicks are told each time the size
                        // changes.
                        layGroup.performLongClick();
                        break;
                }


                return true;
            }
        });

        //Touch Listener to rotate view
        btnrot.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (freeze) {
                    return freeze;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                    layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                    layBg = (RelativeLayout) getParent();

                    int[] location = new int[2];
                    layBg.getLocationOnScreen(location);
                    // You can use View location array about x axis
                    int x = (int) event.getRawX() - location[0];
                    // You can use View location array about y axis
                    int y = (int) event.getRawY() - location[1];

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layGroup.invalidate();
                            startDegree = layGroup.getRotation();
                            // The pivot is the view's centre: its margin plus half its size.
                            pivx = layoutParams.leftMargin + (PhotoShortView.this.getWidth()) / 2;
                            pivy = layoutParams.topMargin + (PhotoShortView.this.getHeight()) / 2;
                            basex = x - pivx;
                            // Y is taken as pivy - y, so upward is positive and atan2 uses the
                            // usual maths orientation.
                            basey = pivy - y;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            /*Angle of new point*/
                            double newAngle = Math.atan2(pivy - y, x - pivx);

                            /*Angle of base point*/
                            double baseAngle = Math.atan2(basey, basex);

                            // Base minus new angle turns counter-clockwise finger movement into a
                            // positive, clockwise View rotation. For example, starting right of
                            // centre (0 degrees) and moving straight below (-90 degrees) gives 90,
                            // a quarter turn clockwise.
                            int angle = (int) (Math.toDegrees(baseAngle) - Math.toDegrees(newAngle));
                            if (angle < 0) {
                                angle += 360;
                            }
                            // The turn is added to the rotation held when the touch began, then
                            // kept below 360.
                            layGroup.setRotation((angle + startDegree) % 360);
                            break;
                    }
                }

                return true;
            }
        });

        //OnClickListener to delete view
        btndel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!freeze) {
                    layBg = (RelativeLayout) getParent();
                    // The parent's click listener runs before the view is removed from it.
                    layBg.performClick();
                    layBg.removeView(layGroup);
                }
            }
        });
    }

    public void setColor(int color) {

        // Any earlier tint is cleared before the new one is applied.
        image.getDrawable().setColorFilter(null);
        // Each output channel becomes 0.33 times (R+G+B) plus that channel of the chosen colour,
        // which makes a grey image shifted toward the colour; alpha is unchanged. For example,
        // pixel (90,120,150) with a red part of 50 gives R about 168.8.
        image.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]
                {
                        0.33f, 0.33f, 0.33f, 0, Color.red(color),
                        0.33f, 0.33f, 0.33f, 0, Color.green(color),
                        0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                        0, 0, 0, 1, 0
                }
        ));

        // The tag keeps the applied colour; the constructor starts it at 0.
        image.setTag(color);

        layGroup.performLongClick();
    }



    @SuppressLint("NewApi")
    public float getOpacity() {
        return image.getAlpha();
    }

    public void resetImage() {

        originalBitmap = null;
        layGroup.performLongClick();
    }

    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
        // Places the view at a random spot within the parent, leaving about 400 px of room from
        // the bottom and right edges. The parent must already have been measured for its size to
        // be meaningful.
        lp.topMargin = (int) (Math.random() * (layBg.getHeight() - 400));
        lp.leftMargin = (int) (Math.random() * (layBg.getWidth() - 400));
        layGroup.setLayoutParams(lp);
    }

    public void setFreeze(boolean enabled) {
        freeze = enabled;
    }

    public ImageView getImageView() {
        return image;

    }

    /**
     * INVISIBLE hides the handles and ring but keeps their space in the layout.
     */
    public void disableAll() {
        btndel.setVisibility(View.INVISIBLE);
        btnrot.setVisibility(View.INVISIBLE);
        btnscl.setVisibility(View.INVISIBLE);
        imgring.setVisibility(View.INVISIBLE);
    }

    public void visibleAll() {
        btndel.setVisibility(View.VISIBLE);
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
    }

    public void setImageId() {
        // Each call gives the image the group's id plus a running counter, then moves the counter
        // on, so repeated calls give different ids.
        image.setId(layGroup.getId() + imageIdCounter);
        imageIdCounter++;
    }

}
