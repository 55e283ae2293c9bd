/*
 * Draws ten vertical bars whose lengths follow one shared amplitude, wave, and keeps that
 * amplitude rising and falling. startAnimation runs a loop: a worker thread sleeps ANIAMTION_TIME,
 * then messages a Handler that calls initAnimator and starts the next round. Each initAnimator
 * call animates wave up or down over that same time, and every animation frame calls invalidate so
 * onDraw redraws. The handler field is the loop's switch: detaching nulls it, and attaching
 * restarts it.
 */
package com.example.heatworld.maintian_merchantedition.customer;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画：一组竖线随振幅循环伸缩
 */

public class LoadAnimation extends View {
    private float width;


    public LoadAnimation(Context context) {
        super(context);
        startAnimation();

    }


    public LoadAnimation(Context context, AttributeSet set) {
        super(context, set);
        startAnimation();
    }

    private float height;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }

    private Paint paint = new Paint();
    private float wave = 0;//基础振幅

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.argb(255, 76, 143, 112));
        paint.setStrokeWidth((width / COUNT) / 2);
        for (int i = 0; i < COUNT; i++) {
            Log.d("widthandheight", "width" + width + "height" + height);
            // Slots run right to left: bar 0 is centred at 19/20 of the width and bar 9 at 1/20,
            // and each stroke is half a slot wide.
            float postionX = width / (COUNT * 2) * (COUNT * 2 - i * 2 - 1);
            // Half-length is wave minus an offset that shrinks as i grows. With height 100 and
            // wave 50, bar 9 gets a half-length of 50 (the full height) and bar 0 only 5. A
            // negative value only swaps the two segments drawn below.
            float postionY = wave - (height - (height / COUNT * (i + 1))) / 2;
            canvas.drawLine(postionX, height / 2, postionX, height / 2 - postionY, paint);
            canvas.drawLine(postionX, height / 2, postionX, height / 2 + postionY, paint);

        }
    }

    //动画效果
    private int SWITCHANIMATION = 0;
    private ValueAnimator animatorin;
    private ValueAnimator animatorout;

    /**
     * Each call runs one half cycle and flips SWITCHANIMATION, so calls alternate between growing
     * and shrinking. The other animator is cancelled so two never write wave together. height is
     * read at call time, so before layout the range is 0 to 0.
     */
    private void initAnimator(long time) {
        TimeInterpolator timeInterpolator = new LinearInterpolator();
        if (SWITCHANIMATION == 0) {
            if (animatorout != null && animatorout.isRunning()) {
                animatorout.cancel();
            }
            animatorin = ValueAnimator.ofFloat(0, height / 2).setDuration(time);
            animatorin.setInterpolator(timeInterpolator);
            animatorin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    wave = (float) animation.getAnimatedValue();
                    Log.d("getAnimatedValue", "" + wave);
                    invalidate();
                }
            });
            animatorin.start();
            SWITCHANIMATION = 1;
        } else {
            if (animatorin != null && animatorin.isRunning()) {
                animatorin.cancel();
            }
            animatorout = ValueAnimator.ofFloat(height / 2, 0).setDuration(time);
            animatorout.setInterpolator(timeInterpolator);
            animatorout.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    wave = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animatorout.start();
            SWITCHANIMATION = 0;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Starts the next half cycle at once, which also flips the direction the handler loop
        // would take next.
        initAnimator(ANIAMTION_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started a loop, so only a view whose handler was nulled by a
        // detach starts another.
        if (handler == null) {
            startAnimation();//重新加入窗口时继续循环
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler = null;//离开窗口后停止循环
    }

    private Handler handler;
    private final int IMPLEMENT = 1;
    private int ANIAMTION_TIME = 500;
    private final int COUNT = 10;

    public void startAnimation() {
        // Handler() binds to the calling thread's Looper, so initAnimator runs on that thread.
        // Replacing the field makes any earlier handler fail the handler == this check and drop
        // its pending message, so only one loop continues.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case IMPLEMENT:
                        if (handler == this) {
                            initAnimator(ANIAMTION_TIME);
                            startAnimation();//循环动画
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        // Captured now so the message reaches this call's handler even if the field changes while
        // the thread sleeps.
        final Handler target = handler;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(ANIAMTION_TIME);
                    Message message = new Message();
                    message.what = IMPLEMENT;
                    target.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
}
