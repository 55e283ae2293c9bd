/*
 * Custom view that draws a line chart from string values given through setData, and lets the user
 * drag it sideways. onMeasure caches the height. onDraw maps each value to a y between the top and
 * bottom offsets, steps points along x, and draws the line, a dot, a value label and an axis label
 * for each point. judgmentposition compares a point with its neighbours to pick where its value
 * label goes. onTouchEvent moves the whole chart by changing movedistance and redrawing.
 */
package com.example.heatworld.maintian_merchantedition.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class LineChart extends View {
    private Paint    linepaint;//画笔
    private Paint    rectpaint;//画笔
    private Paint    extremumpaint;//画笔
    private Paint    txtpaint;//画笔
    /**
     * Reused across draws; onDraw builds it fresh each frame.
     */
    private Path     path        = new Path();
    private Rect     txtrect;
    private Rect     numberrect;
    /**
     * Set in onMeasure and zero before the first measure; every y position depends on it.
     */
    private int      height;//控件高度
    private float    positionx   = 0;
    /**
     * Horizontal shift in pixels added to every point's x; positive values move the chart right.
     */
    private float    movedistance;
    private int      RECTHEIGHT  = 6;
    /**
     * These offsets leave 20 px above the top value and 40 px below the zero line for axis labels:
     * a value v maps to y = height - 40 - v/extremum*(height - 60).
     */
    private int      OFFSETYTOP  = 20;
    private int      OFFSETYBOTTOM  = 40;

    private int      OFFSETX     = 100;
    private    int      XTXTSIZE = 24;
    private    int      NUMBERSIZE =18;
    private    int      LINEWIDTH =3;

    private    int      txtpading =80;//相邻横坐标文字之间的间距
    private    int      leftdistance =100;//向右拖动的最大距离
    private    int      rightdistance =100;//向左拖动的最大距离
    /**
     * Each entry goes through Float.parseFloat, so it must be numeric text, and coordinate needs
     * at least as many entries.
     */
    private    List<String> number;//各点的数值
    private    List<String> coordinate;//横坐标的文字
    private float extremum;//y轴的最大值


    public LineChart(Context context) {
        super(context);
        initpaint();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initpaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();//获取控件高度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any failure inside, such as null lists before setData, a non-numeric entry or fewer
        // labels than values, is caught and printed, so drawing stops at that point.
        try {
            // 折线从第一个点开始
            path.moveTo(OFFSETX+movedistance,(height-OFFSETYTOP-Float.parseFloat(number.get(0))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM));
            for (int i = 0; i < number.size(); i++) {
                txtrect=new Rect();
                numberrect = new Rect();
                extremumpaint.getTextBounds(coordinate.get(i), 0, coordinate.get(i).length(), txtrect);
                txtpaint.getTextBounds(number.get(i), 0, number.get(i).length(), numberrect);
                // With height 400, value 0 gives y 360, a value equal to extremum gives y 20, and
                // half of extremum gives 400 - 40 - 170 = 190.
                float    ycoordinate = height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM;
                // Each step is the width of label i plus txtpading, not a sum over earlier labels:
                // with 40 px labels and no drag, point 2 sits at 100 + 2*120 = 220.
                float    xcoordinate=movedistance+OFFSETX+ txtrect.width()*i+txtpading*i;
                path.lineTo(xcoordinate,ycoordinate);
                // The path is stroked inside the loop, so each pass redraws every segment added so
                // far.
                canvas.drawPath(path, linepaint); //根据已知数据描点
                canvas.drawCircle(xcoordinate,ycoordinate,RECTHEIGHT, rectpaint);

                // Only interior points have the two neighbours that judgmentposition reads; the
                // first and last labels go centred above their points.
                if ((i>0)&&(i<number.size()-1)){
                    // Placement by case: 1 and 5 centred above the point, 2 starting at the point
                    // and raised half its height, 3 ending at the point, 4 centred below at twice
                    // its height.
                    switch (judgmentposition(i)){
                        case 1:
                            canvas.drawText(""+number.get(i), xcoordinate-numberrect.width()/2, ycoordinate-numberrect.height(), txtpaint
                            );
                            break;
                        case 2:
                            canvas.drawText(""+number.get(i), xcoordinate, ycoordinate-numberrect.height()/2, txtpaint
                            );
                            break;
                        case 3:
                            canvas.drawText(""+number.get(i), xcoordinate-numberrect.width(), ycoordinate-numberrect.height()/2, txtpaint
                            );
                            break;
                        case 4:
                            canvas.drawText(""+number.get(i), xcoordinate-(numberrect.width()/2), ycoordinate+(numberrect.height()*2), txtpaint
                            );
                            break;
                        case 5:
                            canvas.drawText(""+number.get(i), xcoordinate-numberrect.width()/2, ycoordinate-numberrect.height(), txtpaint
                            );
                            break;
                    }
                }
                else {
                    canvas.drawText(""+number.get(i), xcoordinate-numberrect.width()/2, ycoordinate-numberrect.height(), txtpaint
                    );
                }
                // Axis labels sit at the bottom edge, centred on the point's x, drawn with the
                // larger extremumpaint text.
                canvas.drawText(""+coordinate.get(i),xcoordinate-txtrect.width()/2,height-txtrect.height()/2, extremumpaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Resetting here, even after an exception, stops the next frame from extending this
            // frame's path.
            path.reset();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Records the start x, so the first move delta is measured from this touch rather
                // than the last gesture.
                positionx=event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta is a drag to the right. The limit is checked before adding, so
                // movedistance can overshoot by one step: at 90, a 30 px move takes it to 120, and
                // after that only leftward moves apply.
                if ((event.getRawX()-positionx)>0){
                    if (movedistance>leftdistance){

                    }else{
                    movedistance = movedistance+(event.getRawX()-positionx);
                    positionx=event.getRawX();
                    invalidate();
                    }

                }else{
                    // Same limit for leftward drags, at -rightdistance.
                    if (movedistance<-rightdistance){

                    }else{
                        movedistance=movedistance+(event.getRawX()-positionx);
                        positionx=event.getRawX();
                        invalidate();
                    }
                }
                // Updated even when a move is blocked, so a blocked drag does not build up a delta
                // that jumps in once it is allowed.
                positionx=event.getRawX();
                break;
        }
        // Returning true claims the gesture from ACTION_DOWN onward, so move events keep arriving.
        return true;
    }
    /**
     * Builds the paints onDraw uses: the line and the dots share one colour, extremumpaint draws
     * axis labels at size 24 and txtpaint draws value labels at size 18. Both constructors call
     * it, so the paints exist before the first draw.
     */
    public void initpaint() {
        linepaint = new Paint();
        rectpaint = new Paint();
        extremumpaint = new Paint();
        txtpaint = new Paint();
        linepaint.setColor(Color.argb(255,245,133,61));
        linepaint.setStyle(Paint.Style.STROKE);//非填充
        linepaint.setAntiAlias(true);
        linepaint.setStrokeWidth(LINEWIDTH);//画笔线的宽度

        rectpaint.setColor(Color.argb(255,245,133,61));

        extremumpaint.setColor(Color.argb(255,51,51,51));
        extremumpaint.setTextSize(XTXTSIZE);
        extremumpaint.setAntiAlias(true);

        txtpaint.setColor(Color.argb(255,145,145,145));
        txtpaint.setTextSize(NUMBERSIZE);
        txtpaint.setAntiAlias(true);
    }
    //计算点在哪个象限，从而判定数值放在什么地方
    public int judgmentposition(int i){

        // Compares the screen y of points i-1, i and i+1, where a smaller y means a larger value;
        // i needs both neighbours, which holds because onDraw calls this only for interior points.
        int status=4;
        if((height - OFFSETYTOP-Float.parseFloat(number.get(i-1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                >
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)&&
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                        <
                        (height - OFFSETYTOP-Float.parseFloat(number.get(i+1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)){
            // Case 1: the point is above both neighbours, a peak, as with values 10, 30, 20.
            status=1;
        }else if((height - OFFSETYTOP-Float.parseFloat(number.get(i-1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                <
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)&&
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                        <
                        (height - OFFSETYTOP-Float.parseFloat(number.get(i+1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)){
            // Case 2: values fall through the point, as with 30, 20, 10.
            status=2;
        }else if( (height - OFFSETYTOP-Float.parseFloat(number.get(i-1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                >
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)&&
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                        >
                        (height - OFFSETYTOP-Float.parseFloat(number.get(i+1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)){

            // Case 3: values rise through the point, as with 10, 20, 30.
            status=3;
        }else if( (height - OFFSETYTOP-Float.parseFloat(number.get(i-1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                ==
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)&&
                (height - OFFSETYTOP-Float.parseFloat(number.get(i))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)
                        ==
                        (height - OFFSETYTOP-Float.parseFloat(number.get(i+1))/extremum*(height-OFFSETYTOP-OFFSETYBOTTOM)+OFFSETYTOP-OFFSETYBOTTOM)){
            // Case 5: all three values are equal.
            status=5;
        }else{
            // Case 4 takes the rest: troughs such as 30, 10, 20, and runs where just one neighbour
            // is equal.
            status=4;
        }
        Log.d("statusnumbers",status+"");
        return status;
    }
    /**
     * Stores the references as given; setData itself does not trigger a redraw, so the chart shows
     * the new data on the next onDraw.
     */
    public void  setData(List<String> coordinate,List<String> number,float extremum){
        this.coordinate = coordinate;
        this.number     = number;
        this.extremum   = extremum;
    }

}
