/*
 * Deferred action that, when invoked, has Glide load a drawable resource into the stored
 * ImageView. The placeholder drawable shows while it loads and the error drawable if loading
 * fails.
 */
package cz.ixlatia.common

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

class LoadResourceImageAction(
    @DrawableRes private val resId: Int,
    @DrawableRes private val placeholder: Int,
    @DrawableRes private val errorState: Int,
    private val context: Context,
    private val imageView: ImageView
) : Function0<Unit> {
    override fun invoke() {
        Glide.with(context)
            .load(resId)
            .placeholder(placeholder)
            .error(errorState)
            .into(imageView)
    }
}
