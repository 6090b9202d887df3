/*
 * Supplies a fixed 200 by 200 bitmap as the poster a WebView shows in place of a video before
 * playback.
 */
package cz.ixlatia.app.ui.common

import androidx.core.graphics.drawable.toBitmap
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebChromeClient

import androidx.core.content.res.ResourcesCompat

class PosterChromeClient(private val context: Context) : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap? {
        val drawable = ResourcesCompat.getDrawable(context.resources, 2131231425, null)
        // The cast requires the resource to be a BitmapDrawable; toBitmap scales it to 200 by 200
        // in ARGB_8888.
        return (drawable as BitmapDrawable).toBitmap(200, 200, Bitmap.Config.ARGB_8888)
    }
}
