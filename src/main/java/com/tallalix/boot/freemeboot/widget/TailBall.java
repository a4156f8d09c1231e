/*
 * Full-window overlay that draws a grid of randomly coloured, randomly sized dots spread evenly
 * over the screen. attach2Window creates it with an Activity and adds it to that activity's
 * content view at full size. Because colours, alpha and radii are rerolled on every onDraw, each
 * redraw started by start() shows a new pattern.
 */
package com.tallalix.boot.freemeboot.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tallalix.boot.freemeboot.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Random;

public class TailBall extends View{
	public static ChangeQuickRedirect changeQuickRedirect;

	private Paint paint;

	private float screenWidth;
	private float screenHeight;

	public TailBall(Context context) {
		this(context, null);
	}

	public TailBall(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The context must be an Activity, because initView casts it to one to read the display size.
	 */
	public TailBall(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 399, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		paint = new Paint();
		
		// Dot positions come from the display size, not the view size, so the grid assumes the
		// view fills the screen.
		screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
	}

	public static TailBall attach2Window(Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 401, new Class[]{Activity.class}, TailBall.class);
		if (proxy.isSupported) {
			return (TailBall) proxy.result;
		}
		ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
		TailBall tailBall = new TailBall(activity);
		rootView.addView(tailBall, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return tailBall;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 400, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onDraw(canvas);

		// Indices 1 to 15 place 15 by 15 dots at 1/16 to 15/16 of each dimension, never on an
		// edge. For example, a 1080-pixel width gives x positions from 67.5 to 1012.5 in 67.5
		// steps.
		for (int i = 1; i < 16; i++) {
			for (int j = 1; j < 16; j++) {
				paint.setColor(Utils.createRandomColor());
				// Alpha falls between 155 and 254, so every dot is mostly opaque.
				paint.setAlpha(new Random().nextInt(100) + 155);

				// Radius falls between 5 and just under 25 pixels.
				canvas.drawCircle(i * (screenWidth / 16), j * (screenHeight / 16), new Random().nextFloat() * 20.0f + 5.0f, paint);
			}
		}
	}
	
	/**
	 * Only requests a single redraw, which rerolls the whole pattern.
	 */
	public void start() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 402, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		invalidate();
	}
}
