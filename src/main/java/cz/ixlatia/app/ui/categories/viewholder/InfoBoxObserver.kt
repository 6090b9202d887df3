/*
 * Renders an info box component into the holder's binding as its Resource state changes.
 * Processing shows the spinner, and Error only hides it. Success fills the background image and
 * gradient, icon, badge, title, text, colours and action button. Each optional field either shows
 * and fills its view or hides or clears it, so a recycled holder never keeps the previous box's
 * content. The holder supplies both the binding and the navigator that receives the selection and
 * button callbacks.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

class InfoBoxObserver(private val holder: InfoBoxViewHolder) : Observer<Resource<CatComponent.InfoBox>> {
    override fun onChanged(it: Resource<CatComponent.InfoBox>) {
        val boxAnswer = holder.binding
        if (it is Resource.Error) {
            boxAnswer.progress.hideView()
        } else if (it is Resource.Success<*>) {
            (it.data as CatComponent.InfoBox?)?.let { box ->
                holder.navigator.onCategorySelected(box.id, box.categoryId)
                boxAnswer.progress.hideView()
                box.backgroundImage?.apply {
                    boxAnswer.backgroundImage.show()
                    loadImage(boxAnswer.backgroundImage, this, ImageSize.DETAIL)
                } ?: boxAnswer.backgroundImage.hideView()
                box.backgroundColor?.apply {
                    // parseColor reads strings such as #RRGGBB or #AARRGGBB, but only the red,
                    // green and blue parts are kept, because both gradient ends replace the alpha.
                    // For #336699 the start colour is 0xFF336699 and the end colour is 0x99336699,
                    // where 153 of 255 is 60% opaque.
                    val color = Color.parseColor(this)
                    val colorStart =
                        Color.argb(255.coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))
                    val colorEnd = Color.argb(
                        153.coerceIn(0, 255),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                    // GradientDrawable spreads the four colours evenly. The opaque colour
                    // therefore fills the first third, fades across the middle third, and stays at
                    // 60% for the last third, running left to right.
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(colorStart, colorStart, colorEnd, colorEnd)
                    )
                    gd.gradientType = GradientDrawable.LINEAR_GRADIENT
                    boxAnswer.backgroundColor.background = gd
                } ?: run { boxAnswer.backgroundColor.background = null }
                box.icon?.apply {
                    boxAnswer.icon.show()
                    loadImage(boxAnswer.icon, this, ImageSize.LIST)
                } ?: boxAnswer.icon.hideView()
                box.labelText?.apply {
                    boxAnswer.badge.show()
                    boxAnswer.badge.text = this
                } ?: boxAnswer.badge.hideView()
                boxAnswer.title.text = box.title
                boxAnswer.text.text = box.content
                box.textColor?.apply {
                    boxAnswer.text.setTextColor(Color.parseColor(this))
                    boxAnswer.title.setTextColor(Color.parseColor(this))
                } ?: run {
                    boxAnswer.text.setTextColor(
                        ContextCompat.getColor(boxAnswer.text.context, R.color.textColorPrimary)
                    )
                    boxAnswer.title.setTextColor(
                        ContextCompat.getColor(boxAnswer.text.context, R.color.textColorPrimary)
                    )
                }
                // The button appears only when both a label and a link exist; a label without a
                // link hides it.
                box.buttonLabel?.takeIf { box.link != null }?.apply {
                    boxAnswer.button.show()
                    boxAnswer.button.text = this
                    boxAnswer.button.setOnClickListener { holder.navigator.onCategoryAction(box.link, box.id, box.categoryId) }
                } ?: boxAnswer.button.hideView()
            }
        } else if (it is Resource.Processing<*>) {
            boxAnswer.progress.show()
        }
    }
}
