/*
 * Checks three custom views by drawing them into Recorder, a Canvas that keeps texts, circle
 * centres, line end heights and the last bitmap instead of pixels, and comparing those lists.
 * LineChart is also dragged with touch events, LoadAnimation is stepped with a paused
 * Choreographer and the main looper's clock, and PromptView is built from attribute sets to check
 * how its attributes place the image.
 */
package com.example.heatworld.maintian_merchantedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.heatworld.maintian_merchantedition.customer.LineChart;
import com.example.heatworld.maintian_merchantedition.customer.LoadAnimation;
import com.example.heatworld.maintian_merchantedition.customer.PromptView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowChoreographer;

import host.AppHost;

import java.time.Duration;
import java.util.*;

@RunWith(AppHost.class)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only these four calls are recorded; each draw() makes a new Recorder, so nothing carries
     * over between passes.
     */
    static class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>(), dots = new ArrayList<>();
        final List<Float> lineEnds = new ArrayList<>();
        Bitmap bitmap;
        float bitmapLeft, bitmapTop;
        @Override public void drawText(String t, float x, float y, Paint p) { texts.add(t); }
        /**
         * Centres are cut to whole numbers, so 100.9 is recorded as 100.
         */
        @Override public void drawCircle(float x, float y, float r, Paint p) { dots.add((int) x + "," + (int) y); }
        @Override public void drawLine(float x0, float y0, float x1, float y1, Paint p) { lineEnds.add(y1); }
        @Override public void drawBitmap(Bitmap b, float l, float t, Paint p) { bitmap = b; bitmapLeft = l; bitmapTop = t; }
    }

    static <V extends View> Recorder draw(V v, int w, int h) {
        // EXACTLY specs give the view precisely w by h before it is laid out at the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Recorder c = new Recorder();
        v.draw(c);
        return c;
    }

    static void drag(View v, int action, float... xs) {
        // Each x becomes its own event at y 10 with time 0, dispatched straight to the view.
        for (float x : xs) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void lineChartDrawsPointsValuesLabelsAndDragsWithinLimits() {
        LineChart chart = new LineChart(context);
        chart.setData(Arrays.asList("周一", "周二", "周三"), Arrays.asList("10", "30", "20"), 40);
        // Texts come as each point's value, then its label.
        Recorder c = draw(chart, 400, 200);
        // height 200: y = 160 - value/40*140; the first point sits at x 100
        assertEquals(Arrays.asList("10", "周一", "30", "周二", "20", "周三"), c.texts);
        // Only the first point's x is fixed; the y values follow the formula above: 10 gives 160 -
        // 35 = 125, 30 gives 55, 20 gives 90.
        assertTrue(c.dots.toString(), c.dots.toString().matches("\\[100,125, \\d+,55, \\d+,90\\]"));
        drag(chart, MotionEvent.ACTION_DOWN, 0);
        drag(chart, MotionEvent.ACTION_MOVE, 80, 160, 240);
        // 260 is the resting 100 plus 160: the moves to 80 and 160 shift the chart, and the move
        // to 240 is dropped because the offset is already past 100.
        assertEquals("260,125", draw(chart, 400, 200).dots.get(0)); // refused once past 100
        drag(chart, MotionEvent.ACTION_MOVE, 0, -100, -200);
        // -80 puts the first point 180 left of its resting x, an offset past -100 at which further
        // leftward moves stop.
        assertEquals("-80,125", draw(chart, 400, 200).dots.get(0)); // refused once past -100
    }

    @Test
    public void judgmentpositionPlacesValueByNeighbours() {
        LineChart chart = new LineChart(context);
        // The same list serves as labels and values; each index asked about is judged against its
        // two neighbours, e.g. index 3 holds 10 between 20 and 20.
        List<String> n = Arrays.asList("10", "30", "20", "10", "20", "30", "30", "30");
        chart.setData(n, n, 40);
        draw(chart, 400, 200);
        assertEquals(1, chart.judgmentposition(1)); // peak: above
        assertEquals(2, chart.judgmentposition(2)); // falling: right
        assertEquals(4, chart.judgmentposition(3)); // valley: below
        assertEquals(3, chart.judgmentposition(4)); // rising: left
        assertEquals(5, chart.judgmentposition(6)); // level: above
    }

    @Test
    public void loadAnimationBarsMove() throws InterruptedException {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so each idleFor shows a step
        LoadAnimation anim = new LoadAnimation(context);
        Set<Float> firstBarEnds = new HashSet<>();
        // Each round advances the clock 100 ms and draws; three distinct end heights of the first
        // bar show that it moves.
        Jobs.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Recorder c = draw(anim, 100, 100);
            assertEquals(20, c.lineEnds.size());
            firstBarEnds.add(c.lineEnds.get(0));
            return firstBarEnds.size() > 2;
        });

        // taken off its screen the loop stops; put back, the bars move again
        FrameLayout screen = new FrameLayout(context);
        // A started activity gives the FrameLayout a window, so adding the view to it can attach
        // the view.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        screen.addView(anim);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the frame that attaches the window
        assertTrue(anim.isAttachedToWindow());
        screen.removeView(anim);
        // Detached, fifteen steps show a single height: the bar has stopped.
        assertEquals(1, barEnds(anim, 15).size());
        screen.addView(anim);
        assertTrue(barEnds(anim, 15).size() > 1);
    }

    /** The first bar's ends drawn every 100 ms of the clock for the given steps, after the running animation ends. */
    private static Set<Float> barEnds(LoadAnimation anim, int steps) throws InterruptedException {
        Set<Float> ends = new HashSet<>();
        // Steps -6 to -1 advance time without recording, giving the loop time to stop or restart
        // before ends are read; steps plus six rounds run in all.
        for (int i = -6; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100); // the loop's own thread sleeps in real time
            if (i >= 0) ends.add(draw(anim, 100, 100).lineEnds.get(0));
        }
        return ends;
    }

    @Test
    public void promptViewShowsImageAndTextFromAttributes() {
        PromptView view = new PromptView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.promptDrawable, "@mipmap/changguanjylx_xuanzhong")
                .addAttribute(R.attr.promptString, "暂无数据")
                .addAttribute(R.attr.promptTextPadding, "10px")
                .addAttribute(R.attr.promptToTop, "0px").build());
        Recorder c = draw(view, 300, 300); // centred from the first pass
        assertEquals(Arrays.asList("暂无数据"), c.texts);
        Bitmap png = ((BitmapDrawable) context.getDrawable(R.mipmap.changguanjylx_xuanzhong)).getBitmap();
        assertEquals(png.getWidth() + "x" + png.getHeight(), c.bitmap.getWidth() + "x" + c.bitmap.getHeight());
        // Horizontally the image is centred: 150 minus half its width, within half a pixel.
        assertEquals(150f - png.getWidth() / 2f, c.bitmapLeft, 0.5f);

        // a layout that leaves out the padding: the offset is read as itself, the padding keeps its 20
        float top = draw(prompt("20px"), 300, 300).bitmapTop;
        assertEquals(top, draw(prompt(null), 300, 300).bitmapTop, 0.01f);
    }

    private PromptView prompt(String padding) {
        AttributeSetBuilder a = Robolectric.buildAttributeSet();
        a.addAttribute(R.attr.promptDrawable, "@mipmap/changguanjylx_xuanzhong").addAttribute(R.attr.promptString, "暂无数据");
        // A null padding leaves the attribute out entirely rather than setting it to zero.
        if (padding != null) a.addAttribute(R.attr.promptTextPadding, padding);
        // Both variants share the same 5px offset, so only the padding differs between them.
        return new PromptView(context, a.addAttribute(R.attr.promptToTop, "5px").build());
    }
}
