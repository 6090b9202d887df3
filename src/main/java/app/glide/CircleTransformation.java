/*
 * Glide bitmap transformation that crops an image to a circle. transform paints a square pooled
 * bitmap with a circle filled from the source through a shader. The cache methods give every
 * instance the same key.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/* Draws the bitmap clipped to a circle */

public final class CircleTransformation extends BitmapTransformation {

    public CircleTransformation() {
        super();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                            int outWidth, int outHeight) {
        // The circle fits the shorter side: a 200x100 source gives size 100 and r 50, so the
        // output is 100x100.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

        final float r = ((float) size) / 2;
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmapTransformed = pool.get(size, size, config);

        Canvas canvas = new Canvas(bitmapTransformed);
        Paint paint = new Paint();

        // The shader maps the source from the origin without offset, so a non-square source shows
        // its top-left size-by-size region inside the circle.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        canvas.drawCircle(r, r, r, paint);

        return bitmapTransformed;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update("cz.ixlatia.common.ui.glide.CircleTransform".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Instances carry no state, so any two are equal, matching the constant hashCode and the
        // fixed disk cache key.
        return obj instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return -652055768;
    }

}
