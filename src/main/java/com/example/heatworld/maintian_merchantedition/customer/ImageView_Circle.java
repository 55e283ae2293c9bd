/*
 * Draws a filled circle in place of the image, choosing the colour from isEnabled() on every draw.
 * Calling setEnabled invalidates the view, so the dot recolours itself.
 */
package com.example.heatworld.maintian_merchantedition.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 引导页的圆点指示器: 可用时灰色,当前页(不可用)时绿色
 */
public class ImageView_Circle extends ImageView {
    private Paint paint = new Paint();

    public ImageView_Circle(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    public ImageView_Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isEnabled() ? Color.parseColor("#cccccc") : Color.parseColor("#2db36b"));
        // The radius is half the shorter side, so the circle fits. For example, a 20 by 30 view
        // gets radius 10, centred at (10, 15). super.onDraw is not called, so no image set on the
        // view is drawn.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
