/*
 * Puts each drawable it receives in front of the wrapped text view's text; a null icon is passed
 * on as is.
 */
package cz.ixlatia.app.ui.product

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import cz.ixlatia.ds.components.product.prependIcon

class DrawableToTextViewLambda(private val view: AppCompatTextView) : (Drawable?) -> Unit {

    override fun invoke(icon: Drawable?) {
        view.prependIcon(icon)
    }
}
