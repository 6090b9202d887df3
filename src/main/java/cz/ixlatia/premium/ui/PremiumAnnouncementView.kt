/*
 * An announcement view that inflates its layout and binds it through a reservation-badge binding.
 * It casts two of the binding's children to a text view and an image view. Setting text fills the
 * text child. Setting iconUrl shows the image only for a non-empty URL and passes the URL to the
 * image loader at the announcement size. The two setter functions get JVM names so they don't
 * collide with the property setters of the same names, and they just delegate to those setters.
 */
package cz.ixlatia.premium.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import app.ui.binding4.BadgeReservationBinding

class PremiumAnnouncementView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = BadgeReservationBinding.bind(View.inflate(context, R.layout.widget_premium_announcement, this))

    var text: CharSequence = ""
        set(value) {
            field = value
            (binding.badgeCannotBeReserved as TextView).text = value
        }

    var iconUrl: String = ""
        set(value) {
            field = value
            (binding.badgeReserved as ImageView).run {
                // GONE makes an empty URL take no layout space, while any non-empty string makes
                // the image visible.
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                loadImageWithDefaults(value, size = ImageSize.PREMIUM_ANNOUNCEMENT)
            }
        }

    /** Sets [text]: the membership screen's announcement rows call the setter by name. */
    @JvmName("showText")
    fun setText(value: CharSequence) {
        text = value
    }

    /** Sets [iconUrl], as the membership screen's announcement rows call it. */
    @JvmName("showIconUrl")
    fun setIconUrl(value: String) {
        iconUrl = value
    }
}
