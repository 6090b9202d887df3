/*
 * Passes each drawable to prependIcon on the wrapped text view, so it serves as a (Drawable) ->
 * Unit callback.
 */
package cz.ixlatia.ds.components.product

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView

internal class ProductDrawableSetter(private val view: AppCompatTextView) :
	(Drawable) -> Unit {
	override fun invoke(drawable: Drawable) =
		view.prependIcon(drawable)
}
