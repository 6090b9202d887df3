/*
 * Glide bitmap transformation that draws the source into a pooled bitmap of the same size through
 * a zero-saturation colour matrix, producing a greyscale copy. The requested output size is not
 * used.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class GrayscaleTransformation extends BitmapTransformation {

    public GrayscaleTransformation() {
        super();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap sourceBitmap,
                            int outWidth, int outHeight) {

        // A null config from the source falls back to ARGB_8888, so the pool request always has
        // one.
        Bitmap.Config config = sourceBitmap.getConfig() != null ? sourceBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(sourceBitmap.getWidth(), sourceBitmap.getHeight(), config);

        Canvas canvas = new Canvas(bitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel into a grey weighted from its red, green and blue
        // components, leaving alpha as it was.
        colorMatrix.setSaturation(0f);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update("cz.ixlatia.common.ui.glide.GrayscaleTransformation".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal because there is no state, and the constant hash and fixed
        // disk key agree with this, so Glide can reuse cached results.
        return obj instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return 1129628252;
    }

}
