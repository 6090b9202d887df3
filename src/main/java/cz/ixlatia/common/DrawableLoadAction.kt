/*
 * Starts a Glide load of the URL when invoked, and a DrawableTarget hands the loaded drawable to
 * the callback.
 */
package cz.ixlatia.common

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide

class DrawableLoadAction(
    private val context: Context,
    private val imageUrl: String,
    private val onDrawableReady: (Drawable) -> Unit
) : () -> Unit {
    override fun invoke() {
        val glideRequest = Glide.with(context).load(imageUrl)
        glideRequest.into(DrawableTarget(onDrawableReady))
    }
}
