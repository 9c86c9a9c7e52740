/*
 * A draggable, resizable and rotatable sticker container, built as a FrameLayout whose children
 * are stacked in this order: the view supplied by getMainView, a white border, a scale handle at
 * the bottom-end corner, an image loaded by Picasso from the sticker URL, and a delete handle at
 * the top-start corner. One touch listener serves both the container and the scale handle and
 * picks its behaviour from the view's tag. Dragging the container moves it by raw screen deltas.
 * Dragging the scale handle resizes the container and the image together and rotates the container
 * about its centre. Pressing the delete handle removes the container from its parent.
 */
package com.dravirio.protxt.stickerModule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravirio.protxt.R;
import com.squareup.picasso.Picasso;

public abstract class StickerView extends FrameLayout {

    private static final String TAG = "com.knef.stickerView";
    private static final int BUTTON_SIZE_DP = 30;
    private static final int SELF_SIZE_DP = 100;
    /**
     * Raw screen position of the previous scale-handle event; each move event advances it, so
     * every resize step uses only the distance moved since the last event.
     */
    private float scale_orgX = -1, scale_orgY = -1;
    /**
     * Raw screen position of the previous drag event, used the same way for moving the container.
     */
    private float move_orgX = -1, move_orgY = -1;
    /**
     * Screen-space centre of the container, captured when the scale handle is pressed and reused
     * for every move event until the next press.
     */
    private double centerX, centerY;
    private String inputText;
    private BorderView ic_border;
    private ImageView stickerView;
    public ImageView ic_delete;
    public ImageView ic_scale;
    private Context hContext;
    private String stickerUrl;

    public ImageView getIc_delete() {
        return ic_delete;
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public StickerView(Context hContext, String stickerUrl) {
        super(hContext);
        this.hContext = hContext;
        this.stickerUrl = stickerUrl;

        // init runs in every constructor, and it calls getMainView during construction, so a
        // subclass's getMainView runs before that subclass's own field initialisers.
        init(hContext);
    }

    // convert dp into pixel
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 gives the pixels per dp, and the cast truncates; for example, 30 dp at
        // 480 dpi gives 90 px.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    private void init(Context context) {

        LayoutParams vg_lp;
        LayoutParams ic_move_pl = null, ic_lp, ic_delete_lp;
        LayoutParams ic_border_lp = null;
        LayoutParams sticker_lp = null;

        // initial sub views

        ic_border = new BorderView(context);
        ic_scale = new ImageView(context);
        ic_delete = new ImageView(context);
        stickerView = new ImageView(context);
        // addView with sticker_lp further down replaces these layout params, so the size and
        // margins the image actually gets come from sticker_lp.
        stickerView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(getResources().getDimension(R.dimen._130sdp)), Math.round(getResources().getDimension(R.dimen._130sdp))));
        stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        ic_scale.setImageResource(R.drawable.ic_scale);
        Picasso.with(context).load(stickerUrl).into(stickerView);
        ic_delete.setImageResource(R.drawable.ic_delete);

        setTag("DraggableViewGroup");
        ic_border.setTag("ic_border");
        ic_scale.setTag("ic_scale");

        // Half a handle's width. The main view and the border are inset by this much on every
        // side, so each handle sits centred on a border corner; at 480 dpi this is 90 / 2 = 45 px.
        int p = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
        int self_sizePx = convertDpToPixel(SELF_SIZE_DP, getContext());

        vg_lp = new LayoutParams(self_sizePx, self_sizePx);
        vg_lp.gravity = Gravity.CENTER;

        ic_move_pl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ic_move_pl.setMargins(p, p, p, p);

        sticker_lp = new LayoutParams(Math.round(getResources().getDimension(R.dimen._130sdp)), Math.round(getResources().getDimension(R.dimen._130sdp)));
        sticker_lp.setMargins(Math.round(getResources().getDimension(R.dimen._10sdp)), Math.round(getResources().getDimension(R.dimen._10sdp)),Math.round(getResources().getDimension(R.dimen._10sdp)),Math.round(getResources().getDimension(R.dimen._10sdp)));
        sticker_lp.gravity = Gravity.CENTER;

        ic_border_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ic_border_lp.setMargins(p, p, p, p);

        ic_lp = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        ic_lp.gravity = Gravity.END | Gravity.BOTTOM;

        ic_delete_lp = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        ic_delete_lp.gravity = Gravity.START | Gravity.TOP;


        LayoutParams ic_refrash_lp = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        ic_refrash_lp.gravity = Gravity.END | Gravity.TOP;


        // add views
        setLayoutParams(vg_lp);
        // Children are drawn in the order they are added, so the image appears above the main
        // view, border and scale handle, and the delete handle appears on top of everything.
        addView(getMainView(), ic_move_pl);
        addView(ic_border, ic_border_lp);
        addView(ic_scale, ic_lp);
        addView(stickerView, sticker_lp);
        addView(ic_delete, ic_delete_lp);

        // add listener
        setOnTouchListener(mTouchListener);
        ic_scale.setOnTouchListener(mTouchListener);
        ic_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ViewGroup) getParent()).removeView(StickerView.this);

            }
        });

    }


    public boolean isFlip() {
        // This is an exact float comparison, so it returns true only when the main view's Y
        // rotation is exactly -180.
        return getMainView().getRotationY() == -180;
    }

    private final OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int x_cord, y_cord, x_cord_Destination, y_cord_Destination;

            if (v.getTag().equals("DraggableViewGroup")) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "sticker view action down");
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "sticker view action up");
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "sticker view action move");

                        // The offset is measured in raw screen coordinates, so it is unaffected by
                        // the container's own translation; for example, a press at 100 followed by
                        // a move to 130 shifts the container 30 px to the right.
                        float offsetX = event.getRawX() - move_orgX;
                        float offsetY = event.getRawY() - move_orgY;

                        setX(getX() + offsetX);
                        setY(getY() + offsetY);

                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                }


            } else if (v.getTag().equals("ic_scale")) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "ic_scale action down");

                        double sb_h;

                        x_cord = (int) getX();
                        y_cord = (int) getY();

                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();

                        int w = getLayoutParams().width, h = getLayoutParams().height;

                        x_cord_Destination = (int) event.getRawX();
                        y_cord_Destination = (int) event.getRawY();

                        // Raw event coordinates are relative to the screen, so the centre is
                        // converted into screen terms by adding the parent's position to the
                        // container's own position.
                        centerX = getX() + ((View) getParent()).getX() + getWidth() / 2f;

                        // get status bar height

                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        // Raw Y values include the status bar, so its height, if the system
                        // provides one, is added to put centerY in the same frame of reference.
                        sb_h = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
                        centerY = getY() + ((View) getParent()).getY() + sb_h + getHeight() / 2f;

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "ic_scale action up");

                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "ic_scale action move");

                        x_cord_Destination = (int) event.getRawX();
                        y_cord_Destination = (int) event.getRawY();

                        // angle is the direction the finger moved since the last event. ref_angle
                        // is the direction from the centre to the previous finger point. Their
                        // difference is folded into 0..180 degrees, so a drag across the atan2
                        // seam compares the same way.
                        double angle = Math.atan2(event.getRawY() - scale_orgY, event.getRawX() - scale_orgX);
                        double ref_angle = Math.atan2(scale_orgY - centerY, scale_orgX - centerX);

                        double angle_diff = Math.abs(angle - ref_angle) * 180f / Math.PI;
                        if (angle_diff > 180) {
                            angle_diff = 360 - angle_diff;
                        }
                        Log.v(TAG, "angle_diff: " + angle_diff);

                        // compute the length from center to mScale point and now point
                        double length_org = getLength(centerX, centerY, scale_orgX, scale_orgY);
                        double length_now = getLength(centerX, centerY, event.getRawX(), event.getRawY());

                        double sca;
                        int minSize = convertDpToPixel(SELF_SIZE_DP, getContext());
                        // Growth happens only when the finger has moved away from the centre
                        // roughly along the line through it, within 25 degrees of that line in
                        // either direction. For example, with the centre at (500,800), the
                        // previous point at (600,900) and the new point at (620,915), the
                        // difference is 45 - 36.9 = 8.1 degrees, the distance grows, and sca =
                        // max(20, 15) = 20 px.
                        if (length_now > length_org && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)) {
                            sca = Math.round(Math.max((double) Math.abs(event.getRawX() - scale_orgX), (double) Math.abs(event.getRawY() - scale_orgY)));

                            getLayoutParams().width += sca;
                            getLayoutParams().height += sca;

                            stickerView.getLayoutParams().width += sca;
                            stickerView.getLayoutParams().height+= sca;

                            onScaling(true);

                        } else if (length_now < length_org
                                && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)
                                && (getLayoutParams().width > minSize / 2 && getLayoutParams().height > minSize / 2)) {

                            sca = Math.round(Math.max((double) Math.abs(event.getRawX() - scale_orgX), (double) Math.abs(event.getRawY() - scale_orgY)));

                            getLayoutParams().width -= sca;
                            getLayoutParams().height -= sca;

                            stickerView.getLayoutParams().width -= sca;
                            stickerView.getLayoutParams().height-= sca;

                            onScaling(false);

                        }

                        double cos = (event.getRawX() - centerX), sin = (event.getRawY() - centerY);
                        double new_ang = Math.atan2(sin, cos) * 180f / Math.PI;

                        Log.v(TAG, "log angle: " + new_ang);


                        // For a square view at zero rotation, the bottom-end handle lies at 45
                        // degrees from the centre in screen coordinates, where y points down.
                        // Subtracting 45 makes the rotation follow the finger relative to where
                        // the handle started.
                        setRotation((float) new_ang - 45);
                        Log.v(TAG, "getRotation(): " + getRotation());

                        onRotating();

                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();

                        postInvalidate();
                        // The layout params were changed in place above, and they take effect only
                        // after a new layout pass.
                        requestLayout();

                        break;
                }

            }

            // Every event is consumed, so this view keeps receiving the move and up events of a
            // gesture it started.
            return true;
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // get the length of line AB
    private double getLength(double line_ax, double line_ay, double line_bx, double line_by) {

        return Math.sqrt(Math.pow((line_by - line_ay), 2) + Math.pow((line_bx - line_ax), 2));
    }

    // get relative position (x, y) regarding Master view
    private float[] getRelativePos(float absx, float absy) {

        Log.v("ken", "getRelativePos getX:" + ((View) getParent()).getX());
        Log.v("ken", "getRelativePos getY:" + ((View) getParent()).getY());

        float[] pos = new float[2];


        pos[0] = absx - ((View) getParent()).getX();
        pos[1] = absy - ((View) getParent()).getY();

        Log.v(TAG, "getRelativePos absY:" + absy);
        Log.v(TAG, "getRelativePos relativeY:" + pos[1]);

        return pos;
    }

    /**
     * INVISIBLE hides the controls but keeps the space they take up in the layout, while
     * setBorderInvisible uses GONE and removes them from layout.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            ic_border.setVisibility(INVISIBLE);
            ic_scale.setVisibility(INVISIBLE);
            ic_delete.setVisibility(INVISIBLE);
        } else {
            ic_border.setVisibility(VISIBLE);
            ic_scale.setVisibility(VISIBLE);
            ic_delete.setVisibility(VISIBLE);
        }
    }

    public void setBorderInvisible() {
        ic_border.setVisibility(GONE);
        ic_scale.setVisibility(GONE);
        ic_delete.setVisibility(GONE);
    }

    public void setBorderVisible() {
        ic_border.setVisibility(VISIBLE);
        ic_scale.setVisibility(VISIBLE);
        ic_delete.setVisibility(VISIBLE);
    }

    protected abstract View getMainView();

    /**
     * An empty hook that is private, so subclasses cannot override it.
     */
    private void onRotating() {

    }

    /**
     * An empty hook with package access, called with true after a growth step and false after a
     * shrink step.
     */
    void onScaling(boolean scaleup) {

    }

    private class BorderView extends View {

        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) getLayoutParams();
            Log.v(TAG, "params.leftMargin: " + param.leftMargin);

            Rect rec = new Rect();
            // Subtracting the margins that init set turns the border's position in its parent into
            // its own canvas bounds. For example, with a 300 px container and 45 px margins, left
            // is 45 - 45 = 0 and right is 255 - 45 = 210, which equals the view's width.
            rec.left = getLeft() - param.leftMargin;
            rec.top = getTop() - param.topMargin;
            rec.right = getRight() - param.rightMargin;
            rec.bottom = getBottom() - param.bottomMargin;

            Paint paint = new Paint();
            // The 6 px stroke is centred on the edges of the view, so half of it falls outside the
            // view and is clipped.
            paint.setStrokeWidth(6);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawRect(rec, paint);
        }
    }

}
