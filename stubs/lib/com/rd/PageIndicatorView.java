// Stands in for com.rd.PageIndicatorView (the PageIndicatorView library, not served here): a row
// of dots, one per page, the selected one drawn darker; only the members the app calls.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so the library's own piv_ attributes, such as count, radius
     * and colours, are not read in this stub.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(count, 0);
        if (selection >= this.count) {
            selection = Math.max(this.count - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        if (position >= 0 && position < count && position != selection) {
            selection = position;
            invalidate();
        }
    }

    /** While the pager is dragged: the page nearest to the offset is drawn as selected. */
    public void setProgress(int position, float progress) {
        // The selection jumps at the halfway offset, with none of the library's animation in
        // between.
        setSelection(progress > 0.5f ? position + 1 : position);
    }

    public void onPageSelected(int position) {
        setSelection(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) Math.ceil(radius() * 2);
        int width = count == 0 ? 0 : count * dot + (count - 1) * dot;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getPaddingTop() + r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(getPaddingLeft() + r + i * 4 * r, cy, r, paint);
        }
    }
}
