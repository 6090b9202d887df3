/*
 * Tints an image for Glide by drawing the source bitmap onto a pooled bitmap of the same size,
 * multiplying its pixels by the given color when one is set. The color feeds the disk cache key,
 * equals and hashCode, so Glide can reuse the cached output of transformations that have the same
 * color.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class ColorFilterTransformation(
    val color: Int?
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The color is part of the key text, and a null color becomes the text "null", so tinted
        // and untinted results get different cache entries.
        messageDigest.update("ColorFilterTransformation.1$color".toByteArray(Key.CHARSET))
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        // The output keeps the source size and ignores outWidth and outHeight, so no scaling
        // happens; a source with no config falls back to ARGB_8888.
        val result = pool.get(
            toTransform.width,
            toTransform.height,
            toTransform.config ?: Bitmap.Config.ARGB_8888
        )
        result.density = toTransform.density
        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            // With a null color no filter is set and the copy is drawn unchanged; MULTIPLY scales
            // each source channel by the matching channel of the color.
            this@ColorFilterTransformation.color?.let { colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY) }
        }
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun equals(other: Any?) = other is ColorFilterTransformation && other.color == color

    override fun hashCode() = 465723719 + 10 * (color ?: 666)

    override fun toString() = "ColorFilterTransformation(color=$color)"

}
