/*
 * EditText that draws its own search icon and a fixed hint string while the field is empty. Size
 * and color attributes are read once into a Paint. The icon is loaded when the view is attached
 * and released when it is detached, so onDraw shows only the text hint while the icon is null.
 */
package com.lornero.tanyue.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.lornero.tanyue.R;

/**
 *@类描述：搜索框
 */
@SuppressLint("AppCompatCustomView")
public class SearchView extends EditText {

    private Paint paint;
    private Drawable icon;
    private float iconSize = 0;
    private float textSize = 0;
    private int textColor = 0xFF000000;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint();
    }
    /**
     * 初始化xml文件里定义的属性 <br/>
     * 1.iconSize,图标的大小 <br/>
     * 2.textColor,提示文字颜色 <br/>
     * 3.textSize,提示文字大小
     *
     */
    private void initAttributes(Context cxt, AttributeSet attrs) {
        TypedArray mArray = cxt.obtainStyledAttributes(attrs,R.styleable.searchedit);

        DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
        float density =dm.density;
        // Defaults are 18 dp for the icon and 14 dp for the text, in pixels plus 0.5. At density 2
        // that gives 36.5 and 28.5.
        iconSize = mArray.getDimension(0, (18 *density) + 0.5f);
        textColor = mArray.getColor(1, 0xff848484);
        textSize = mArray.getDimension(2, (14 *density) + 0.5f);

        mArray.recycle();
    }

    /**
     * 定义画笔用于画icon和text
     */
    private void initPaint() {
        // Anti-aliased so the drawn hint text and icon edges are smoothed.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHint(canvas);
    }

    //绘制icon和hint
    private void drawHint(Canvas canvas){


        // Nothing extra is drawn once the field has any text.
        if(getText().toString().length() == 0){//文字不存在

            float textWidth=paint.measureText("查询书名、作者");
            float textHight=getTextHeight(paint);
            // Despite its name, this is the top offset that centers the icon vertically: height
            // 100 with icon 36 gives 32.
            float drawableleft=(getHeight()-iconSize)/2;

            canvas.save();
            // The scroll offsets are added because the canvas is already scrolled with the
            // EditText content, and the 12 px moves the icon in from the left edge.
            canvas.translate(12+getScrollX(), getScrollY()+drawableleft); //平移画布
            if(icon!=null){
                icon.draw(canvas);//画icon
            }
            // In view coordinates the baseline is (height + textHeight) / 2 - fm.bottom, since
            // drawableleft and scrollY cancel the translate. For height 100, text height 40 and
            // bottom 8, it is 62. The x position starts iconSize + 8 px past the translated
            // origin.
            canvas.drawText("查询书名、作者", iconSize+getScrollX()+8,getHeight()-(getHeight()-textHight)/2+getScrollY()-paint.getFontMetrics().bottom-drawableleft, paint);
            canvas.restore();//画完hint恢复画布

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Loaded only once per attach. If loading fails, the exception is swallowed and icon stays
        // null, so only the text is drawn.
        if(icon==null){//加载搜索图标
            try {
                icon = getContext().getResources().getDrawable(R.drawable.icon_search);
                icon.setBounds(0, 0, (int)iconSize, (int)iconSize);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the callback detaches the drawable from this view before dropping it. The next
        // attach then reloads it.
        if(icon!=null){
            icon.setCallback(null);
            icon=null;
        }
        super.onDetachedFromWindow();

    }

    /**
     * Full line height from the paint's font metrics, top to bottom, including the descent.
     */
    public  float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }
}
