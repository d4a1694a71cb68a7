/*
 * Image view that draws four white L-shaped corner brackets inset from its edges. init reads the
 * view size, swaps it so width holds the longer side, and derives the bracket bounds as
 * percentages that onDraw then uses. Because invalidate re-runs init, and gaining window focus
 * calls invalidate, the bounds are recomputed from the current measured size before each redraw.
 */
package com.cj.datacollection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ScreenSetting extends ImageView {

	private Context context=null;
	private Paint paint =null;
	private int width=0;
	private int height=0;
	private int left=0;
	private int top=0;
	private int right=0;
	private int bottom=0;

	public ScreenSetting(Context context) {
		super(context);
		this.context=context;
		init();
	}

	public ScreenSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}
	private void init(){
		getScreenSize();
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getContext().getResources().getColor(android.R.color.white));
		paint.setStrokeWidth(4);
		// Integer percentages truncate, e.g. a 1920x1080 view gives left 38, right 1881, top 32,
		// bottom 1047.
		left=width*2/100;
		right=width*98/100;
		top=height*3/100;
		bottom=height*97/100;
	}
	private void getScreenSize(){
        height=this.getHeight();
        width=this.getWidth();
		if(height>width){
			int h=height;
			height=width;
			width=h;
		}
	}

	@Override
	public void invalidate() {
		init();
		super.invalidate();
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        // Each corner is a horizontal arm that overshoots the bracket edge by 3 px, plus a
        // vertical arm whose length is a multiple of top.
        canvas.drawLine(left-3, top, left*3, top, paint);
        canvas.drawLine(left, top, left, top*4, paint);
        canvas.drawLine(left-3, bottom, left*3, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom-top*3, paint);

		canvas.drawLine(right+3, top, right-left*2, top, paint);
        canvas.drawLine(right, top, right, top*4, paint);
        canvas.drawLine(right+3, bottom, right-left*2, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom-top*3, paint);
	}
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (hasWindowFocus) {
			invalidate();
		}
		super.onWindowFocusChanged(hasWindowFocus);
	}
}
