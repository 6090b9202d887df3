/*
 * Draws solid-colour dividers between RecyclerView items. getItemOffsets reserves size pixels
 * after each item, to the right for orientation 0 and below it otherwise, and onDraw paints the
 * ShapeDrawable into that reserved strip at the trailing edge of each child. drawBeforeFirst,
 * drawAfterLast and spacingMultiplier control the extra space at the two ends of the list. They
 * are mutable fields read on every layout and draw pass, so changes show only after the next pass.
 */
package cz.ixlatia.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public final int orientation;
    public boolean drawAfterLast;
    public boolean drawBeforeFirst;
    public final int size;
    // Multiplies the spacing before the first and after the last item.
    public int spacingMultiplier;
    /**
     * sizeResId is read as a pixel dimension and color as a colour resource id, resolved only when
     * nonzero; 0 stays as ARGB 0, which paints fully transparent.
     */
    public DividerDecoration(Context context, int orientation, int sizeResId, int color, int ignored) {
        this.drawAfterLast = false;
        this.drawBeforeFirst = false;
        this.spacingMultiplier = 1;
        this.orientation = orientation;
        this.size = context.getResources().getDimensionPixelSize(sizeResId);
        if (color != 0) {
            color = ContextCompat.getColor(context, color);
        }
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        final Paint paint = shapeDrawable.getPaint();
        // Both intrinsic dimensions equal size; onDraw uses them as the thickness of the strip it
        // fills.
        shapeDrawable.setIntrinsicHeight(this.size);
        shapeDrawable.setIntrinsicWidth(this.size);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        divider = shapeDrawable;
    }

    public DividerDecoration(Context context, int orientation, int sizeResId, int color) {
        this(context, orientation, sizeResId, color, 0);
    }

    public DividerDecoration(Context context, int orientation, int sizeResId) {
        this(context, orientation, sizeResId, 0, 0);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, for views being removed or not yet bound; they keep the
        // offsets cleared by super.
        if (position == -1) {
            return;
        }
        final int itemCount = state.getItemCount();

        // Orientation 0 is horizontal, anything else is treated as vertical.
        final int verticalSpacing = orientation == 0 ? 0 : size;
        final int horizontalSpacing = orientation == 0 ? size : 0;

        // Example: vertical, size 8, multiplier 2, drawBeforeFirst set: the first item gets 16
        // above and 8 below. A one-item list always takes this branch, so its only item gets the
        // trailing gap even when drawAfterLast is false.
        if (position == 0) {
            outRect.set(
                    drawBeforeFirst ? horizontalSpacing * spacingMultiplier : 0,
                    drawBeforeFirst ? verticalSpacing * spacingMultiplier : 0,
                    horizontalSpacing,
                    verticalSpacing
            );
        } else if (itemCount > 0 && position == itemCount - 1) {
            if (drawAfterLast) {
                outRect.set(
                        0,
                        0,
                        drawAfterLast ? horizontalSpacing * spacingMultiplier : 0,
                        drawAfterLast ? verticalSpacing * spacingMultiplier : 0
                );
            } else {
                outRect.setEmpty();
            }
        } else {
            // Middle items get only the single trailing gap.
            outRect.set(
                    0,
                    0,
                    horizontalSpacing,
                    verticalSpacing
            );
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Decoration sizes come from the layout manager, so nothing is drawn until one is
        // attached.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (divider == null) {
            return;
        }

        // Orientation 1 is vertical.
        if (orientation == 1) {
            // save and restore bracket the clip so it does not leak into later drawing on the same
            // canvas.
            canvas.save();
            final int right;
            final int left;
            // With clipToPadding the divider spans only the padded width and the canvas is clipped
            // to the padded area; otherwise it spans the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            // Leaving out the last attached child when drawAfterLast is false matches the empty
            // offset given to the last item; the count is over attached views, not adapter
            // positions.
            final int childCount = drawAfterLast ? parent.getChildCount() : parent.getChildCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getChildAdapterPosition(child);
                // Example: child bottom 100, bottom decoration 8, translationY 0 gives bounds from
                // 100 to 108, exactly the gap reserved below. Adding the translation keeps the
                // divider with an item while it is animated.
                final int bottom = child.getBottom() + parent.getLayoutManager().getBottomDecorationHeight(child) + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            canvas.restore();
        } else {
            canvas.save();
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            final int childCount = drawAfterLast ? parent.getChildCount() : parent.getChildCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getChildAdapterPosition(child);
                // Mirrors the vertical case on the right edge, using the width reserved by
                // getItemOffsets and translationX.
                final int right = child.getRight() + parent.getLayoutManager().getRightDecorationWidth(child) + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            canvas.restore();
        }
    }
}
