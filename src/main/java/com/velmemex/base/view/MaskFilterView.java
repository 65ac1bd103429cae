/*
 * Draws four L-shaped corner brackets, each stroked twice: first as a plain white line, then with
 * a translucent black paint whose blur mask filter adds a halo. Positions are worked out in dp and
 * turned into pixels by dip2px. The right and bottom brackets are placed from the display size in
 * dp, measured from the view's own origin, so they sit at the screen corners only when the view
 * fills the screen. setBlurType swaps the halo's blur style and forces a redraw.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class MaskFilterView extends View {

	/**
	 * Halo paint; its mask filter is replaced by setBlurType.
	 */
	private Paint lightPaint;
	private Paint linePaint;
	/**
	 * Blur radius used by setBlurType, passed in raw pixels without dip2px.
	 */
	private int radioRadius = 70;

	public MaskFilterView(Context context) {
		super(context);
		init();
	}

	public MaskFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

		lightPaint = new Paint();
		linePaint = new Paint();

		// Mask filters are ignored on hardware-accelerated canvases on many API levels, so a
		// software layer keeps the blur visible.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		lightPaint.setColor(Color.parseColor("#80000000"));
		// With density 3, dip2px(5) gives (int)(15.5) = 15 px of outer-only blur.
		lightPaint.setMaskFilter(new BlurMaskFilter(dip2px(5), Blur.OUTER));
		lightPaint.setStrokeWidth(dip2px(5));
		lightPaint.setStyle(Style.STROKE);

		linePaint.setColor(Color.parseColor("#ffffff"));
		linePaint.setStrokeWidth(dip2px(5));
		linePaint.setStyle(Style.STROKE);
	}

	/**
	 * Types 0 to 3 pick INNER, NORMAL, SOLID or OUTER; any other value keeps the current filter
	 * but still redraws.
	 */
	public void setBlurType(int type) {

		switch (type) {
		case 0:
			lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, Blur.INNER));
			break;
		case 1:
			lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, Blur.NORMAL));
			break;
		case 2:
			lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, Blur.SOLID));
			break;
		case 3:
			lightPaint.setMaskFilter(new BlurMaskFilter(radioRadius, Blur.OUTER));
			break;
		}

		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Sizes come from the display, not from this view, and are rounded to dp, e.g. 1080 px / 3
		// = 360 dp.
		int screenWidth = px2dip(getScreenWidth());
		int screenHeight = px2dip(getScreenHeight());

		// left top
		Path leftPath = new Path();
		leftPath.moveTo(dip2px(50), dip2px(150));
		leftPath.lineTo(dip2px(50), dip2px(100));
		leftPath.lineTo(dip2px(100), dip2px(100));
		canvas.drawPath(leftPath, linePaint);
		// Drawn after the white line so the halo lies over it; with OUTER blur only the area
		// outside the stroke is shaded.
		canvas.drawPath(leftPath, lightPaint);

		// right top
		Path rightPath = new Path();
		// Right brackets sit 50 dp in from the right edge, e.g. 360 - 50 = 310 dp, and their arm
		// runs left to 260 dp.
		int x = screenWidth - 50;
		rightPath.moveTo(dip2px(x), dip2px(150));
		rightPath.lineTo(dip2px(x), dip2px(100));
		rightPath.lineTo(dip2px(x - 50), dip2px(100));
		canvas.drawPath(rightPath, linePaint);
		canvas.drawPath(rightPath, lightPaint);

		// left bottom
		int y = screenHeight - 175 - 50;
		Path lBPath = new Path();
		lBPath.moveTo(dip2px(50), dip2px(y));
		lBPath.lineTo(dip2px(50), dip2px(y + 50));
		lBPath.lineTo(dip2px(100), dip2px(y + 50));
		canvas.drawPath(lBPath, linePaint);
		canvas.drawPath(lBPath, lightPaint);

		// right bottom
		Path rBPath = new Path();
		rBPath.moveTo(dip2px(x), dip2px(y));
		rBPath.lineTo(dip2px(x), dip2px(y + 50));
		rBPath.lineTo(dip2px(x - 50), dip2px(y + 50));
		canvas.drawPath(rBPath, linePaint);
		canvas.drawPath(rBPath, lightPaint);

		super.onDraw(canvas);
	}

	private int dip2px(float dpValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel for non-negative input: 5 dp at
		// density 2 gives 10.5, which becomes 10.
		return (int) (dpValue * scale + 0.5f);
	}

	private int getScreenWidth() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}

	private int getScreenHeight() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}

	private int px2dip(float pxValue) {
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same rounding, used only to express screen pixels in dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
