/*
 * Helpers that adjust a Drawable for display: one draws it into a bitmap of a fixed pixel size,
 * the other applies a single tint color.
 */
package drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    /**
     * Only when both width and height are given does it draw the drawable into a new ARGB_8888
     * bitmap and wrap that bitmap in a BitmapDrawable. Otherwise the input comes back unchanged.
     * setBounds also changes the original drawable's bounds.
     */
    public static final Drawable sizedDrawable(Drawable drawable, Context context, Integer width, Integer height) {
        if (width != null && height != null) {
            Bitmap createBitmap = Bitmap.createBitmap(width.intValue(), height.intValue(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, width.intValue(), height.intValue());
            drawable.draw(canvas);
            drawable = new BitmapDrawable(context.getResources(), createBitmap);
        }
        return drawable;
    }

    /**
     * A null color leaves the tint as it was; otherwise every state gets the same color.
     */
    public static final void tint(Drawable drawable, Integer color) {
        if (color != null) {
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color.intValue()));
        }
    }
}
