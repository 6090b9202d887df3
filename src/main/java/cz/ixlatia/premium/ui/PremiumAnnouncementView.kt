package cz.ixlatia.premium.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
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
            binding.badgeCannotBeReserved.text = value
        }

    var iconUrl: String = ""
        set(value) {
            field = value
            binding.badgeReserved.run {
                // An empty URL hides the image view. Any other value shows it and loads the image
                // at the announcement size.
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
                loadImageWithDefaults(value, size = ImageSize.PREMIUM_ANNOUNCEMENT)
            }
        }
}
