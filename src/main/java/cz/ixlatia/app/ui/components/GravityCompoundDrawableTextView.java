/*
 * Text view that moves its left and right compound drawables vertically whenever it draws
 * non-empty text. onDraw draws once and computes new bounds for those drawables from the font
 * metrics, the tight bounds of the text, the view height and the padding. It then draws again, so
 * the moved drawables appear. Top and bottom drawables keep the bounds they were given.
 */
package cz.ixlatia.app.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GravityCompoundDrawableTextView extends AppCompatTextView
{
    public GravityCompoundDrawableTextView(final Context context, final AttributeSet set) {
        super(context, set, 0);
    }
    
    // Moves the drawable vertically so it lines up with the text's top edge, or its bottom edge under bottom gravity
    public final void adjustCompoundDrawableBounds(final Drawable drawable) {
        if (drawable == null) {
            return;
        }
        final int gravity = this.getGravity();
        final Paint paint = this.getPaint();
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        final Rect bounds = new Rect();
        paint.getTextBounds(this.getText().toString(), 0, this.length(), bounds);
        // Unless every bit of 0x50 is set in the gravity, the top edges are used and the drawable
        // moves up; otherwise the bottom edges are used and it moves down.
        final boolean alignTop = (gravity & 0x50) != 0x50;
        int textEdge;
        int fontEdge;
        if (alignTop) {
            textEdge = bounds.top;
            fontEdge = fontMetricsInt.top;
        }
        else {
            textEdge = bounds.bottom;
            fontEdge = fontMetricsInt.bottom;
        }
        // Gap between the font's outer extent and the glyphs' actual edge; Math.round changes
        // nothing, since the difference is already an int.
        final int round = Math.round(textEdge - fontEdge);
        int sign;
        if (alignTop) {
            sign = -1;
        }
        else {
            sign = 1;
        }
        int padding;
        if (alignTop) {
            padding = this.getPaddingTop();
        }
        else {
            padding = this.getPaddingBottom();
        }
        // Example, top case: height 100, drawable 24, bounds.top -30, font top -38 (gap 8),
        // paddingTop 10 gives (100 - 24) / 2 - 8 - 10 / 2 = 25, so the offset is -25 and the
        // bounds span -25 to -1, relative to where TextView draws the drawable.
        final int offset = sign * ((this.getHeight() - drawable.getIntrinsicHeight()) / 2 - round - padding / 2);
        drawable.setBounds(0, offset, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + offset);
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(this.getText())) {
            final Drawable[] compoundDrawables = this.getCompoundDrawables();
            if (compoundDrawables != null) {
                // Indexes 0 and 2 are the left and right drawables; a slot without a drawable
                // arrives as null and returns early.
                this.adjustCompoundDrawableBounds(compoundDrawables[0]);
                this.adjustCompoundDrawableBounds(compoundDrawables[2]);
            }
        }
        // The bounds change between the two super.onDraw calls, so this call draws the drawables
        // at their new offsets.
        super.onDraw(canvas);
    }
    
    @Override
    public final void setCompoundDrawables(final Drawable drawable, final Drawable drawable2, final Drawable drawable3, final Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
    }
    
    @Override
    public final void setCompoundDrawablesRelative(final Drawable drawable, final Drawable drawable2, final Drawable drawable3, final Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
    }
    
    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(final Drawable drawable, final Drawable drawable2, final Drawable drawable3, final Drawable drawable4) {
        super.setCompoundDrawablesWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
    }
}
