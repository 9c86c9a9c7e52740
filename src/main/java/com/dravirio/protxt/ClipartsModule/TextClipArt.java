/*
 * A movable, resizable and rotatable text sticker built on a RelativeLayout that inflates a text
 * view, a border image, a scale button and a rotate button. Dragging the body moves it by
 * rewriting the margins of the shared layoutParams and, on each move, docks the scale button on a
 * corner picked from the view's screen position and records that corner in scaleCorner. Dragging
 * the scale button resizes about the centre. Dragging the rotate button turns the view about its
 * centre. Each listener must see ACTION_DOWN before ACTION_MOVE, because the down event sets the
 * baselines that the moves read.
 */
package com.dravirio.protxt.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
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

public class TextClipArt extends RelativeLayout {
	/**
	 * These text settings are only stored and returned by the getters and setters below; no
	 * drawing or layout code in this class reads them.
	 */
	int fontsize;
	int rotateX;
	int rotateY;
	int rotateZ;
	int fontStyle;
	int linespace;
	int letterspace;
	int txtalignment;
	int fontValue;
	String text;
	TextClipArt clipArt;

	public static int id;
	public RelativeLayout layGroup;
	RelativeLayout layBg;
	public ImageView imgBorder;
	public ImageButton btnscl, btnrot;
	public StrokeTextView tv;
	RelativeLayout.LayoutParams layoutParams;
	public static final int TEXT_SPACE = 10;
	LayoutInflater mInflater;
	Context cntx;
	/**
	 * basex and basey mean something different in each listener: the finger's offset from the
	 * margins for a body drag, the raw press point for a resize, and the vector from the pivot (y
	 * pointing up) for a rotation. Each listener resets them on ACTION_DOWN.
	 */
	int basex,basey,basew,baseh;
	/**
	 * scaleCorner is the corner code 1 to 4 chosen during a body drag and read by the btnscl
	 * listener. While it is still 0, a resize drag changes nothing.
	 */
	int margl,margt,pivx,pivy,scaleCorner;
	/**
	 * Rotation of layGroup when a rotate drag starts; each move adds its angle to this value
	 * rather than to the current rotation.
	 */
	float startDegree;
	// ENUMs for buttons
	public static final int ID_EDIT = 1;
	public static final int ID_FONT = 2;
	public static final int ID_STYLE = 3;
	public static final int ID_BGCOLOR = 4;
	public static final int ID_ALIGN = 5;
	public static final int ID_ROTATE = 6;
	public static final int ID_FONTSIZ = 7;
	public static final int ID_TEXTCOLOR = 8;
	public static final int ID_DELETE = 9;

	public int getFontsize() {
		return fontsize;
	}

	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
	}

	public int getRotateX() {
		return rotateX;
	}

	public void setRotateX(int rotateX) {
		this.rotateX = rotateX;
	}

	public int getRotateY() {
		return rotateY;
	}

	public void setRotateY(int rotateY) {
		this.rotateY = rotateY;
	}

	public int getRotateZ() {
		return rotateZ;
	}

	public void setRotateZ(int rotateZ) {
		this.rotateZ = rotateZ;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getLinespace() {
		return linespace;
	}

	public void setLinespace(int linespace) {
		this.linespace = linespace;
	}

	public int getLetterspace() {
		return letterspace;
	}

	public void setLetterspace(int letterspace) {
		this.letterspace = letterspace;
	}

	public int getTxtalignment() {
		return txtalignment;
	}

	public void setTxtalignment(int txtalignment) {
		this.txtalignment = txtalignment;
	}

	public int getFontValue() {
		return fontValue;
	}

	public void setFontValue(int fontValue) {
		this.fontValue = fontValue;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Inflates the children, styles both buttons and attaches the three touch listeners that share
	 * the fields above.
	 */
	@SuppressLint({ "WrongConstant", "ClickableViewAccessibility" })
	@SuppressWarnings("deprecation")
	public TextClipArt(Context context) {
		super(context);
		cntx = context;
		layGroup = this;
		mInflater = (LayoutInflater) cntx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views become children of this layout and the
		// findViewById calls below can find them.
		mInflater.inflate(R.layout.mainclipart, this, true);
		btnscl = (ImageButton) findViewById(R.id.sacleMCA);
		// The scale button starts hidden, and the first touch on the body shows it through
		// visiball.
		btnscl.setVisibility(View.GONE);
		ColorCircleDrawable circleDrawable1 = new ColorCircleDrawable(
				Color.parseColor("#00695C"));
		btnscl.setBackgroundDrawable(circleDrawable1);
		btnrot = (ImageButton) findViewById(R.id.imgcarot);
		btnrot.setBackgroundDrawable(circleDrawable1);
		imgBorder = (ImageView) findViewById(R.id.imgbdrcaMCA);
		// set params.
		layoutParams = new RelativeLayout.LayoutParams(
				TextonPhotoActivity.width / 2, TextonPhotoActivity.height / 5);
		// The starting size is half the screen width by a fifth of its height, read from static
		// fields of TextonPhotoActivity, so those fields must be set before construction.
		layGroup.setLayoutParams(layoutParams);
		tv = (StrokeTextView) findViewById(R.id.cliparttxtMCA);
		layGroup.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			final GestureDetector gestureDetector = new GestureDetector(cntx,
					new GestureDetector.SimpleOnGestureListener() {

						@SuppressLint("ClickableViewAccessibility")
						public boolean onDoubleTap(MotionEvent e) {
							return false;
						}
					});
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Every touch on the body shows the border and scale button; nothing in this
				// listener hides them again, and only disableAll does.
				visiball();
				final int x = (int) event.getRawX();
				final int y = (int) event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					layGroup.invalidate();
					gestureDetector.onTouchEvent(event);
					layGroup.bringToFront();
					layGroup.performClick();
					// The finger's offset from the current margins is stored so the view does not
					// jump to put its corner under the finger on the first move.
					basex = (int) (event.getRawX() - layoutParams.leftMargin);
					basey = (int) (event.getRawY() - layoutParams.topMargin);
					break;
				case MotionEvent.ACTION_MOVE:
					// The parent must be a RelativeLayout; any other parent makes this cast throw.
					layBg = (RelativeLayout) getParent();
					// A new left margin is taken only while at least a third of the view stays
					// inside the parent. For example, with width 300 and parent width 1080, the
					// margin must lie between -200 and 980, or the old one is kept.
					if ((x - basex) > ((-1) * ((layGroup.getWidth() * 2) / 3))
							&& (x - basex) < (layBg.getWidth() - (layGroup
									.getWidth() / 3))) {
						layoutParams.leftMargin = x - basex;
					}
					if ((y - basey) > ((-1) * ((layGroup.getHeight() * 2) / 3))
							&& (y - basey) < (layBg.getHeight() - (layGroup
									.getHeight() / 3))) {
						layoutParams.topMargin = y - basey;
					}
					// Large negative right and bottom margins stop RelativeLayout from shrinking
					// the child when its left or top margin pushes it past the parent's edge.
					layoutParams.rightMargin = -99999;
					layoutParams.bottomMargin = -99999;
					layGroup.setLayoutParams(layoutParams);

					ViewGroup.LayoutParams cc = btnscl.getLayoutParams();

					// The on-screen bounds of the view decide which corner the scale button moves
					// to.
					Rect origRec = new Rect();
					int[] xy = new int[2];
					view.getLocationOnScreen(xy);
					origRec.left = xy[0];
					origRec.top = xy[1];
					origRec.right = origRec.left + view.getWidth();
					origRec.bottom = origRec.top + view.getHeight();

					if (cc instanceof RelativeLayout.LayoutParams) {
						// check for bottom or top:

						if (origRec.top > TextonPhotoActivity.height / 2) {
							// Bottom
							LayoutParams params = new LayoutParams(cc);
							params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
							btnscl.setLayoutParams(params);
							// check for left or right:
							if (origRec.left > 50) {
								params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
								btnscl.setLayoutParams(params);
								scaleCorner = 1;
							} else {
								params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								btnscl.setLayoutParams(params);
								scaleCorner = 2;
							}
						} else if (origRec.top < TextonPhotoActivity.height / 2) {
							// Top
							LayoutParams params = new LayoutParams(cc);
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							btnscl.setLayoutParams(params);
							if (origRec.left > 50) {
								params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
								btnscl.setLayoutParams(params);
								scaleCorner = 4;
							} else {
								params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								btnscl.setLayoutParams(params);
								btnscl.setVisibility(View.VISIBLE);
								scaleCorner = 3;
							}
						}
					}
					Log.e(">>>>>>>>>>", x + ":\t" + y + ":\t" + basex + ":\t"
							+ basey + ":\t1");
					Log.e(">>>>>>>>>>", origRec.left + " :\t" + origRec.right
							+ " :\t" + origRec.top + ":\t" + origRec.bottom
							+ ":\t1");

					break;
				}

				// Returning true claims the whole gesture, so the MOVE events keep arriving here.
				return true;
			}
		});
		// size button
		btnscl.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				Log.e("kk", "within on touch!");
				int x = (int) event.getRawX();
				int y = (int) event.getRawY();
				// The parameters are read again on every event because the body and rotate
				// listeners also replace or change them.
				layoutParams = (RelativeLayout.LayoutParams) layGroup
						.getLayoutParams();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					float x1 = event.getX();
					float y1 = event.getY();
					layGroup.invalidate();
					// The press point, size and margins are frozen here, and each move is measured
					// from them rather than from the last event, so resize steps do not add up on
					// one another.
					basex = x;
					basey = y;
					basew = layGroup.getWidth();
					baseh = layGroup.getHeight();
					int[] xy = new int[2];
					layGroup.getLocationOnScreen(xy);
					margl = layoutParams.leftMargin;
					margt = layoutParams.topMargin;
					break;
				// Release only logs the local touch point; the size was already applied during the
				// moves.
				case MotionEvent.ACTION_UP:
					x1 = event.getX();
					y1 = event.getY();
					x1 -= 0;
					y1 -= 0;
					Log.e("info",
							Math.abs(x1) + " " + Math.abs(y1) + " " + "");
					break;
				case MotionEvent.ACTION_MOVE:
					float angle;
					int scaleDiffw, scaleDiffh;
					// the corner the scale button sits on decides the drag direction
					if (scaleCorner == 1) {
						// For corner 1 the drag vector is turned by the view's rotation. Its
						// length times cos gives the width change and times sin gives the height
						// change. With rotation 0, moving from (500,500) to (460,500) gives angle
						// 0 and a length of 40, so the width grows by 40 before doubling.
						angle = (float) Math.toDegrees(Math.atan2(basey - y, basex - x));
						if (angle < 0)
							angle += 360;
						scaleDiffw = x - basex;
						scaleDiffh = y - basey;
						scaleDiffw = (int) (Math.sqrt((scaleDiffw * scaleDiffw + scaleDiffh
								* scaleDiffh))
								* Math.cos(Math.toRadians(angle
										- (layGroup.getRotation()))));
						// x - basex is recomputed here because scaleDiffw has already been
						// overwritten with the width change.
						scaleDiffh = (int) (Math.sqrt(((x - basex) * (x - basex) + scaleDiffh
								* scaleDiffh))
								* Math.sin(Math.toRadians(angle
										- (layGroup.getRotation()))));
						// The change is doubled while each margin moves back by half of it, so the
						// view grows on both sides and its centre stays fixed. In the example, the
						// width rises by 80 and leftMargin drops by 40.
						scaleDiffw *= 2;
						scaleDiffh *= 2;
						scaleDiffw += basew;
						scaleDiffh += baseh;
						// Corner 1 keeps a width above 100 and a height above 80; a step that
						// would go smaller leaves that dimension and its margin unchanged.
						if (scaleDiffw > 100) {
							layoutParams.width = scaleDiffw;
							layoutParams.leftMargin = margl - (scaleDiffw - basew) / 2;
						}
						if (scaleDiffh > 80) {
							layoutParams.height = scaleDiffh;
							layoutParams.topMargin = margt - (scaleDiffh - baseh) / 2;
						}
						layGroup.setLayoutParams(layoutParams);
						// Triggers any long-click listener on this view on every resize step.
						layGroup.performLongClick();
					}
					else if (scaleCorner == 2) {
						// Corner 2 uses the finger's direction of travel and cos(rotation -
						// angle). With rotation 0, a 40 px drag to the right gives angle 0, which
						// adds 80 to the width. The other corners allow only sizes above 150.
						angle = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
						if (angle < 0)
							angle += 360;
						scaleDiffw = x - basex;
						scaleDiffh = y - basey;
						scaleDiffw = (int) (Math.sqrt((scaleDiffw * scaleDiffw + scaleDiffh
								* scaleDiffh))
								* Math.cos(Math.toRadians((layGroup
										.getRotation()) - angle)));
						scaleDiffh = (int) (Math.sqrt(((x - basex) * (x - basex) + scaleDiffh
								* scaleDiffh))
								* Math.sin(Math.toRadians((layGroup
										.getRotation()) - angle)));
						scaleDiffw *= 2;
						scaleDiffh *= 2;
						scaleDiffw += basew;
						scaleDiffh += baseh;
						if (scaleDiffw > 150) {
							layoutParams.width = scaleDiffw;
							layoutParams.leftMargin = margl - (scaleDiffw - basew) / 2;
						}
						if (scaleDiffh > 150) {
							layoutParams.height = scaleDiffh;
							layoutParams.topMargin = margt - (scaleDiffh - baseh) / 2;
						}
						layGroup.setLayoutParams(layoutParams);
						layGroup.performLongClick();
					}
					else if (scaleCorner == 4) {
						// Same vector as corner 1, but the argument is rotation minus angle, so
						// the width change matches corner 1 while the height change has the
						// opposite sign.
						angle = (float) Math.toDegrees(Math.atan2(basey - y, basex - x));
						if (angle < 0)
							angle += 360;
						scaleDiffw = x - basex;
						scaleDiffh = y - basey;
						scaleDiffw = (int) (Math.sqrt((scaleDiffw * scaleDiffw + scaleDiffh
								* scaleDiffh))
								* Math.cos(Math.toRadians((layGroup
										.getRotation()) - angle)));
						scaleDiffh = (int) (Math.sqrt(((x - basex) * (x - basex) + scaleDiffh
								* scaleDiffh))
								* Math.sin(Math.toRadians((layGroup
										.getRotation()) - angle)));
						scaleDiffw *= 2;
						scaleDiffh *= 2;
						scaleDiffw += basew;
						scaleDiffh += baseh;
						if (scaleDiffw > 150) {
							layoutParams.width = scaleDiffw;
							layoutParams.leftMargin = margl - (scaleDiffw - basew) / 2;
						}
						if (scaleDiffh > 150) {
							layoutParams.height = scaleDiffh;
							layoutParams.topMargin = margt - (scaleDiffh - baseh) / 2;
						}
						layGroup.setLayoutParams(layoutParams);
						layGroup.performLongClick();
					} else if(scaleCorner==3){
						// Same vector as corner 2, but the argument is angle minus rotation, so
						// the width change matches corner 2 while the height change has the
						// opposite sign.
						angle = (float) Math.toDegrees(Math.atan2(y-basey,x-basex));
						if (angle < 0)
							angle += 360;
						scaleDiffw = x - basex;
						scaleDiffh = y - basey;
						scaleDiffw = (int) (Math.sqrt((scaleDiffw * scaleDiffw + scaleDiffh
								* scaleDiffh))
								* Math.cos(Math.toRadians(angle-(layGroup
										.getRotation()))));
						scaleDiffh = (int) (Math.sqrt(((x - basex) * (x - basex) + scaleDiffh
								* scaleDiffh))
								* Math.sin(Math.toRadians(angle-(layGroup
										.getRotation()))));
						scaleDiffw *= 2;
						scaleDiffh *= 2;
						scaleDiffw += basew;
						scaleDiffh += baseh;
						if (scaleDiffw > 150) {
							layoutParams.width = scaleDiffw;
							layoutParams.leftMargin = margl - (scaleDiffw - basew) / 2;
						}
						if (scaleDiffh > 150) {
							layoutParams.height = scaleDiffh;
							layoutParams.topMargin = margt - (scaleDiffh - baseh) / 2;
						}
						layGroup.setLayoutParams(layoutParams);
						layGroup.performLongClick();
					}
					break;
				default:
					break;
				}

				// Returning false lets the clickable ImageButton's own touch handling take the
				// gesture, which keeps the MOVE events coming.
				return false;
			}
		});
		// rotate button
		btnrot.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
			@SuppressWarnings({ "deprecation", "null" })
			public boolean onTouch(View v, MotionEvent event) {
				int x, y;
				layoutParams = (RelativeLayout.LayoutParams) layGroup
						.getLayoutParams();
				// The touch is converted to parent coordinates so it matches the pivot, which is
				// built from margins.
				layBg = (RelativeLayout) getParent();
				int[] xy = new int[2];
				layBg.getLocationOnScreen(xy);
				x = ((int) event.getRawX()) - xy[0];
				y = ((int) event.getRawY()) - xy[1];
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// Calculating angle between two points
					int angle = ((int) (Math.toDegrees(Math.atan2(basey, basex)) - (Math
							.toDegrees(Math.atan2(pivy - y, x - pivx)))));
					if (angle < 0) {
						angle += 360;
					}
					layGroup.setRotation((startDegree + angle) % 360);
					break;
				case MotionEvent.ACTION_DOWN:
					layGroup.invalidate();
					// Records the starting rotation and the pivot at the view's centre, in parent
					// coordinates, before any move.
					startDegree = layGroup.getRotation();
					// set pivot of tv
					pivx = layoutParams.leftMargin + (layGroup.getWidth() / 2);
					pivy = layoutParams.topMargin + (layGroup.getHeight() / 2);
					basex = x - pivx;
					basey = pivy - y;
					break;
				}
				return true;
			}
		});
		btnscl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Hides the border and both buttons but keeps the text shown, for example to leave a plain
	 * sticker.
	 */
	public void disableAll() {
		btnscl.setVisibility(View.GONE);
		imgBorder.setVisibility(View.GONE);
		btnrot.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the scale button and border; the rotate button's visibility is left as it is.
	 */
	public void visiball(){
		btnscl.setVisibility(View.VISIBLE);
		imgBorder.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns whatever setClipArt stored, or null until it is called.
	 */
	public TextClipArt getClipArt() {
		return clipArt;
	}

	public void setClipArt(TextClipArt clipArt) {
		this.clipArt = clipArt;
	}

}
