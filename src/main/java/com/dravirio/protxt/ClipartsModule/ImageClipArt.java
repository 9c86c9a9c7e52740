/*
 * Movable, rotatable and resizable clipart frame that inflates an image with rotate, scale and
 * delete handles and a ring, then edits its own RelativeLayout margins, size and rotation from
 * three touch listeners. Dragging the image moves the margins, the rotate handle turns the frame
 * about its centre, and the scale handle resizes it symmetrically about the centre. All three
 * listeners reuse basex and basey, each reseeding them on its own ACTION_DOWN, so a MOVE only
 * makes sense after a DOWN on the same view.
 */
package com.dravirio.protxt.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravirio.protxt.ColorModule.ColorCircleDrawable;
import com.dravirio.protxt.R;
import com.dravirio.protxt.activities.TextonPhotoActivity;

@SuppressLint("NewApi")
public class ImageClipArt extends RelativeLayout {
    /**
     * Frame rotation captured when a rotate gesture starts; each MOVE adds the turn angle to it.
     */
    float startDegree;
    /**
     * Frame centre in parent coordinates, taken at the start of a rotate gesture.
     */
    int pivx, pivy;
    /**
     * basew, baseh, margl and margt snapshot the size and margins when a scale gesture starts, so
     * each MOVE resizes from those values rather than compounding.
     */
    int basex, basey, basew, baseh, margl, margt;
    int index;

    /**
     * When true, image drags and scale gestures are ignored.
     */
    boolean freeze = false;

    public LayoutInflater mInflater;
    public ImageButton btnrot, btnscl, iv_deleted;
    public static final int ID_Delete = 1;
    ImageView imgring;
    public static final int ID_Back = 2;
    public static final int ID_Flip = 3;
    public static final int ID_X_Y_Rotation = 4;
    public static final int ID_MagicalEffect = 5;
    public static final int ID_MyEffect = 6;

    public static final int FLIP_VERTICAL = 3;
    public static final int FLIP_HORIZONTAL = 2;

    int state = 1;

    public RelativeLayout layGroup;
    public ImageView image;
    RelativeLayout layBg;
    int pos;

    /**
     * Moves the child to index 0 of its parent, drawn first and so at the bottom; a child with no
     * parent is left alone.
     */
    public static void sendViewToBack(final View child) {
        final ViewGroup parent = (ViewGroup) child.getParent();
        if (null != parent) {
            parent.removeView(child);
            parent.addView(child, 0);
        }
    }

    protected void ShowOptRotLayout(int id) {
    }

    protected void ShowOptLayout(int id) {
    }

    RelativeLayout.LayoutParams layoutParams;

    Context cntx;

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    public ImageClipArt(Context context) {
        super(context);
        cntx = context;
        layGroup = this;
        pivx = pivy = basex = basey = 0;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can reach them.
        mInflater.inflate(R.layout.layout_imgclipart, this, true);

        btnrot = (ImageButton) findViewById(R.id.imgcarot);
        ColorCircleDrawable drawable = new ColorCircleDrawable(Color.parseColor("#00695C"));
        btnrot.setBackgroundDrawable(drawable);

        btnscl = (ImageButton) findViewById(R.id.imgcascl);
        ColorCircleDrawable drawable1 = new ColorCircleDrawable(Color.parseColor("#00695C"));
        btnscl.setBackgroundDrawable(drawable1);
        imgring = (ImageView) findViewById(R.id.imgcaring);

        // Starting size comes from static dimensions on TextonPhotoActivity, which must be set
        // before construction; width 1080 and height 1920 give a 540 by 640 frame.
        layoutParams = new RelativeLayout.LayoutParams(TextonPhotoActivity.width / 2, TextonPhotoActivity.height / 3);
        layGroup.setLayoutParams(layoutParams);

        image = (ImageView) findViewById(R.id.clipartl);

        iv_deleted = (ImageButton) findViewById(R.id.iv_deleted);
        ColorCircleDrawable drawable2 = new ColorCircleDrawable(Color.parseColor("#00695C"));
        iv_deleted.setBackgroundDrawable(drawable2);

        image.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handles are shown on every touch, before the freeze check, so a frozen clipart
                // still reveals them.
                visiball();
                if (freeze)
                    return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        layGroup.bringToFront();
                        layGroup.performClick();
                        // Offset of the finger from the frame's top-left margin; MOVE subtracts it
                        // so the grabbed point stays under the finger, e.g. raw x 500 with
                        // leftMargin 200 gives basex 300.
                        basex = (int) (event.getRawX() - layoutParams.leftMargin);
                        basey = (int) (event.getRawY() - layoutParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        // The parent must be a RelativeLayout or this cast throws.
                        layBg = (RelativeLayout) ImageClipArt.this.getParent();

                        // Keep at least a third of the clipart inside the parent
                        if (x - basex > -(layGroup.getWidth() * 2 / 3) && x - basex < (layBg.getWidth() - layGroup.getWidth() / 3)) {
                            // Each axis moves only while in range; with width 300 the left margin
                            // must stay between -200 and parent width minus 100, otherwise that
                            // axis stays put.
                            layoutParams.leftMargin = x - basex;
                        }
                        if (y - basey > -(layGroup.getHeight() * 2 / 3) && y - basey < (layBg.getHeight() - layGroup.getHeight() / 3)) {
                            layoutParams.topMargin = y - basey;
                        }

                        // Large negative right and bottom margins keep the parent from squeezing
                        // the frame as it nears the right or bottom edge.
                        layoutParams.rightMargin = -9999999;
                        layoutParams.bottomMargin = -9999999;

                        layGroup.setLayoutParams(layoutParams);
                        break;
                }
                return true;
            }
        });
        btnrot.setOnTouchListener(new OnTouchListener() {

            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                layBg = (RelativeLayout) ImageClipArt.this.getParent();

                int[] remLoc = new int[2];
                layBg.getLocationOnScreen(remLoc);

                int x2 = (int) event.getRawX() - remLoc[0];
                int y2 = (int) event.getRawY() - remLoc[1];

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        startDegree = layGroup.getRotation();

                        // –––––––––– Center of the image –––––––––
                        pivx = layoutParams.leftMargin + getWidth() / 2;
                        pivy = layoutParams.topMargin + getHeight() / 2;
                        // –––––––––– Initial vector from the center to the touch point

                        basex = x2 - pivx;
                        // The y difference is flipped so atan2 measures angles counterclockwise,
                        // as in ordinary maths coordinates.
                        basey = pivy - y2;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Start angle minus current angle makes clockwise finger motion positive,
                        // matching setRotation: moving from right of centre (0°) to directly below
                        // (-90°) gives 90.
                        int angle = (int) (Math.toDegrees(Math.atan2(basey, basex)) - Math.toDegrees(Math.atan2(pivy - y2, x2 - pivx)));
                        // Negative differences are lifted into 0 to 359, and the modulo keeps the
                        // summed rotation below 360.
                        if (angle < 0)
                            angle += 360;
                        layGroup.setRotation((startDegree + angle) % 360);
                        break;
                }

                return true;
            }
        });
        btnscl.setOnTouchListener(new OnTouchListener() {

            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (freeze)
                    return freeze;
                int x, y;
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();

                        basex = x;
                        basey = y;

                        basew = layGroup.getWidth();
                        baseh = layGroup.getHeight();

                        int[] remLoc = new int[2];
                        layGroup.getLocationOnScreen(remLoc);

                        margl = layoutParams.leftMargin;
                        margt = layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float val;
                        val = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                        if (val < 0)
                            val += 360;
                        int lenx, leny;
                        lenx = x - basex;
                        leny = y - basey;

                        // Project the drag onto the rotated axes of the clipart
                        lenx = (int) ((Math.sqrt((lenx * lenx) + (leny * leny))) * Math.cos(Math.toRadians(val - layGroup.getRotation())));
                        // Subtracting the frame's rotation splits the drag along the frame's own
                        // axes; at rotation 0 a drag of (30, 40) has length 50 and yields lenx 30
                        // and leny 40.
                        leny = (int) ((Math.sqrt(((x - basex) * (x - basex)) + (leny * leny))) * Math.sin(Math.toRadians(val - layGroup.getRotation())));
                        // Doubled because the frame grows on both sides; with basew 300 and lenx
                        // 30 the width becomes 360 and the left margin moves 30 left, keeping the
                        // centre fixed.
                        lenx = basew + lenx * 2;
                        leny = baseh + leny * 2;

                        // Sizes of 150 or less are ignored, so that dimension keeps its previous
                        // value instead of shrinking further.
                        if (lenx > 150) {
                            layoutParams.width = lenx;
                            layoutParams.leftMargin = margl - ((lenx - basew) / 2);
                        }

                        if (leny > 150) {
                            layoutParams.height = leny;
                            layoutParams.topMargin = margt - ((leny - baseh) / 2);
                        }

                        layGroup.setLayoutParams(layoutParams);
                        // Fires a long click on each resize step, so any long-click listener on
                        // the frame runs during scaling.
                        layGroup.performLongClick();

                        break;
                }
                return true;

            }
        });
    }

    public void disableAll() {
        btnrot.setVisibility(View.GONE);
        btnscl.setVisibility(View.GONE);
        imgring.setVisibility(View.GONE);
        iv_deleted.setVisibility(View.GONE);
    }

    public void visiball() {
        iv_deleted.setVisibility(View.VISIBLE);
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
    }
}
