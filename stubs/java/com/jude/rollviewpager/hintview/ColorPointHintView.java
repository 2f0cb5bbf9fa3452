// Stand-in for RollViewPager (not served here), written from the app's calls: a row of dots, the current page's dot in the focus colour; both colours are given as colour resource ids.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jude.rollviewpager.HintView;

public class ColorPointHintView extends View implements HintView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int focusColor;
    private final int normalColor;
    private final float dp;
    private int current;
    private int count;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        // The two arguments are treated as colour resource ids and resolved here, unlike the
        // library's ColorPointHintView, which takes ready colour values such as Color.YELLOW.
        this.focusColor = ContextCompat.getColor(context, focusColor);
        this.normalColor = ContextCompat.getColor(context, normalColor);
        dp = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setCurrent(int current, int count) {
        this.current = current;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (20 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 14 * dp;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(x + i * step, getHeight() / 2f, 4 * dp, paint);
        }
    }
}
