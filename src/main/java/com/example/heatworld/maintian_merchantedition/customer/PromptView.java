/*
 * Draws one bitmap with a line of grey text below it, the pair centred in the view and lifted by
 * promptToTop. The image, text and spacing come from XML attributes read in the two-argument
 * constructor. onMeasure records the view size and the image size plus view padding, and onDraw
 * places both from those values.
 */
package com.example.heatworld.maintian_merchantedition.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.heatworld.maintian_merchantedition.R;

/**
 * 居中显示一张图片和其下方的提示文字
 */

public class PromptView extends View {

    private Drawable drawable;
    private String string;
    private Paint paint;

    /**
     * Leaves drawable and string null, so onDraw returns without drawing.
     */
    public PromptView(Context context) {
        super(context);
        paint = new Paint();
    }


    public PromptView(Context context, AttributeSet set) {
        super(context, set);
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.PromptView);
        drawable = typedArray.getDrawable(R.styleable.PromptView_promptDrawable);
        string = typedArray.getString(R.styleable.PromptView_promptString);
        textpadding = (int) typedArray.getDimension(R.styleable.PromptView_promptTextPadding, 20);
        totop = (int) typedArray.getDimension(R.styleable.PromptView_promptToTop, 0);
        typedArray.recycle();
        paint = new Paint();
    }
    private int textpadding;
    private int totop;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null || string == null) {
            return;//没有设置图片或文字
        }
        Rect rect = new Rect();
        paint.setTextSize(28);
        paint.setColor(Color.argb(255, 105, 105, 105));
        paint.setAntiAlias(true);//去锯齿
        paint.getTextBounds(string, 0, string.length(), rect);
        // The drawable must be a BitmapDrawable, or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The block height is image plus textpadding plus text height, and its top sits half that
        // above the centre, minus totop. For example, view height 400, image 100, padding 20 and
        // text 30 put the top at 200 - 75 = 125.
        canvas.drawBitmap(bitmap, mWidth / 2 - drawablewidth / 2, mHeight/2-(drawableheight+textpadding+rect.height())/2-totop, paint);
        // The baseline lands at the image top plus image height plus textpadding; with the numbers
        // above, 125 + 100 + 20 = 245.
        canvas.drawText(string, mWidth / 2 - (rect.width() / 2)
                , (mHeight/2)+drawableheight-(((drawableheight+textpadding+rect.height())/2)-textpadding)-totop, paint);

    }

    private float mWidth, mHeight;
    private float drawablewidth, drawableheight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();//获取控件整体的宽高度
        if (drawable == null) {
            return;
        }
        // The image size includes the view's own padding, so padding shifts the bitmap's
        // horizontal offset and pushes the text further down.
        drawablewidth = getPaddingLeft() + getPaddingRight() + ((BitmapDrawable) drawable).getBitmap().getWidth();
        drawableheight = getPaddingTop() + getPaddingBottom() + ((BitmapDrawable) drawable).getBitmap().getHeight();
    }
}
