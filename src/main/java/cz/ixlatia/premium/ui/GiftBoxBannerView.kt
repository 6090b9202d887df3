/*
 * A banner view that inflates its layout into itself. Each property setter stores the value and
 * pushes it straight into the bound child view: an icon image, a background resource or a text.
 */
package cz.ixlatia.premium.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sezamo.app.R
import databinding.WidgetGiftBoxBannerBinding

class GiftBoxBannerView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetGiftBoxBannerBinding.bind(View.inflate(context, R.layout.widget_gift_box_banner, this))

    var icon: Int = 0
        set(value) {
            field = value
            binding.giftBoxIcon.setImageResource(value)
        }

    /**
     * Renaming the getter avoids a clash with View.getBackground(), which has the same JVM
     * signature but returns a Drawable.
     */
    @get:JvmName("getBackgroundResource")
    var background: Int = 0
        set(value) {
            field = value
            binding.giftBoxBackground.setBackgroundResource(value)
        }

    var text: CharSequence = ""
        set(value) {
            field = value
            binding.giftBoxText.text = value
        }
}
