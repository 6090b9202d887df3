/*
 * Glide bitmap transformation that repaints the source at its own size onto a pooled bitmap, using
 * a shader so every shape drawn is filled with the matching source pixels. The value returned by
 * the selector call in transform decides which corners are rounded. Each case draws rounded
 * rectangles of the given radius over the corners it rounds and plain rectangles over the rest.
 * equals, hashCode and the disk cache key all depend on the radius, so transforms with different
 * radii are cached apart.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Corner radius in pixels, used as both the x and y radius of every rounded rectangle.
     */
    public final int radius;
    public final int diameter;

    public RoundedCornersTransformation(int radius) {
        super();
        this.radius = radius;
        this.diameter = radius * 2;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap sourceBitmap,
                            int outWidth, int outHeight) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        Bitmap.Config config = sourceBitmap.getConfig() != null ? sourceBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader =
                new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // Left and top are zero, so right equals width and bottom equals height. The shapes below
        // are placed relative to these four edges.
        float left = 0;
        float top = 0;
        float right = width - left;
        float bottom = height - top;

        // Selects which corners are rounded
        switch (androidx.compose.animation.core.g_2.c(1)) {
            // The selector call's return value picks the branch. Case 0, like the default, draws
            // one rounded rectangle over the whole bitmap, rounding all four corners.
            case 0:
                RectF rectF = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF, (float) radius, (float) radius, paint);
                break;
            // Rounds only the top-left corner. With radius 8 on a 100x100 bitmap, a rounded square
            // from 0 to 16 gives the arc, a strip from (0,8) to (8,100) fills below it and a
            // rectangle from (8,0) to (100,100) fills the rest.
            case 1:
                canvas.drawRoundRect(new RectF(left, top, left + (float) diameter, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top + (float) radius, left + (float) radius, bottom), paint);
                canvas.drawRect(new RectF(left + (float) radius, top, right, bottom), paint);
                break;
            // Mirrors case 1 to the right: a rounded square in the top-right corner, with the area
            // left of it and the strip below it filled.
            case 2:
                canvas.drawRoundRect(new RectF(right - (float) diameter, top, right, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right - (float) radius, bottom), paint);
                canvas.drawRect(new RectF(right - (float) radius, top + (float) radius, right, bottom), paint);
                break;
            // Puts the rounded square in the bottom-left corner and fills above it and to its
            // right with plain rectangles.
            case 3:
                canvas.drawRoundRect(new RectF(left, bottom - (float) diameter, left + (float) diameter, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, left + (float) diameter, bottom - (float) radius), paint);
                canvas.drawRect(new RectF(left + (float) radius, top, right, bottom), paint);
                break;
            // Puts the rounded square in the bottom-right corner and fills to its left and above
            // it with plain rectangles.
            case 4:
                canvas.drawRoundRect(new RectF(right - (float) diameter, bottom - (float) diameter, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right - (float) radius, bottom), paint);
                canvas.drawRect(new RectF(right - (float) radius, top, right, bottom - (float) radius), paint);
                break;
            // Cases 5 to 8 round the top, bottom, left and right edge in that order. A rounded
            // strip of diameter thickness along that edge gives its two corners. A plain rectangle
            // from the strip's midline onward squares off the strip's inner corners.
            case 5:
                canvas.drawRoundRect(new RectF(left, top, right, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top + (float) radius, right, bottom), paint);
                break;
            case 6:
                canvas.drawRoundRect(new RectF(left, bottom - (float) diameter, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right, bottom - (float) radius), paint);
                break;
            case 7:
                canvas.drawRoundRect(new RectF(left, top, left + (float) diameter, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left + (float) radius, top, right, bottom), paint);
                break;
            case 8:
                canvas.drawRoundRect(new RectF(right - (float) diameter, top, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right - (float) radius, bottom), paint);
                break;
            case 9:
                // Cases 9 to 12 lay two rounded edge strips over each other and fill the remaining
                // block with a plain rectangle, leaving one corner square. Here the bottom and
                // right strips are rounded and the top-left corner is covered only by the
                // rectangle.
                canvas.drawRoundRect(new RectF(left, bottom - (float) diameter, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(right - (float) diameter, top, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right - (float) radius, bottom - (float) radius), paint);
                break;
            case 10:
                // Left and bottom strips are rounded, and the rectangle squares off the top-right
                // corner.
                canvas.drawRoundRect(new RectF(left, top, left + (float) diameter, bottom), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(left, bottom - (float) diameter, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left + (float) radius, top, right, bottom - (float) radius), paint);
                break;
            case 11:
                // Top and right strips are rounded, and the bottom-left corner stays square.
                canvas.drawRoundRect(new RectF(left, top, right, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(right - (float) diameter, top, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top + (float) radius, right - (float) radius, bottom), paint);
                break;
            case 12:
                // Top and left strips are rounded, and the bottom-right corner stays square.
                canvas.drawRoundRect(new RectF(left, top, right, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(left, top, left + (float) diameter, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left + (float) radius, top + (float) radius, right, bottom), paint);
                break;
            case 13:
                // Cases 13 and 14 put rounded squares in two opposite corners and fill between
                // them with two rectangles. Here the top-left and bottom-right squares are drawn.
                canvas.drawRoundRect(new RectF(left, top, left + (float) diameter, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(right - (float) diameter, bottom - (float) diameter, right, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top + (float) radius, right - (float) diameter, bottom), paint);
                canvas.drawRect(new RectF(left + (float) diameter, top, right, bottom - (float) radius), paint);
                break;
            case 14:
                // Rounded squares go in the top-right and bottom-left corners, with two rectangles
                // filling the rest.
                canvas.drawRoundRect(new RectF(right - (float) diameter, top, right, top + (float) diameter), (float) radius, (float) radius, paint);
                canvas.drawRoundRect(new RectF(left, bottom - (float) diameter, left + (float) diameter, bottom), (float) radius, (float) radius, paint);
                canvas.drawRect(new RectF(left, top, right - (float) radius, bottom - (float) radius), paint);
                canvas.drawRect(new RectF(left + (float) radius, top + (float) radius, right, bottom), paint);
                break;
            default:
                RectF rectF1 = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF1, (float) radius, (float) radius, paint);
                break;
        }

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The radius is appended in decimal, so radius 8 and radius 12 give different disk
            // cache keys for the same image.
            messageDigest.update(("cz.ixlatia.common.ui.glide.RoundedCornersTransformation" + radius).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        // Derived from the radius, in line with equals comparing the radius.
        return -640142450 + radius * 31;
    }

}
