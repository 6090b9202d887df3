/*
 * Deferred action that, when invoked, has Glide load the stored Uri into the ImageView. The
 * placeholder drawable shows while it loads and the error drawable if loading fails.
 */
package cz.ixlatia.common

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

class LoadUrlImageAction(
    @DrawableRes private val placeholder: Int,
    @DrawableRes private val errorState: Int,
    private val context: Context,
    private val url: Uri,
    private val imageView: ImageView
) : Function0<Unit> {
    override fun invoke() {
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(errorState)
            .into(imageView)
    }
}
