/*
 * Inflates the discount banner layout with the widget root's context and wraps it in a binding,
 * failing fast if a required child is absent. Before each lookup the code records the ID it is
 * about to check, so the thrown message names the first missing view.
 */
package cz.ixlatia.app.ui.components.premium.widgets

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import viewbinding.ComponentOrderSuccessHasPremiumDiscountBannerBinding

class PremiumDiscountBannerInflater(private val widget: PremiumOrderSuccessWidget) : () -> ComponentOrderSuccessHasPremiumDiscountBannerBinding {
    override fun invoke(): ComponentOrderSuccessHasPremiumDiscountBannerBinding {
        // Inflated without a parent, so the layout params on the XML root are not kept and must be
        // set after inflation.
        val view = LayoutInflater.from(
            widget.root.context
        ).inflate(R.layout.component_order_success_has_premium_discount_banner, null, false)
        var missingId = R.id.hasPremiumDiscountBannerButton
        val hasPremiumDiscountBannerButton =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.hasPremiumDiscountBannerButton)
        if (hasPremiumDiscountBannerButton != null) {
            missingId = R.id.hasPremiumDiscountBannerDescription
            val hasPremiumDiscountBannerDescription =
                ViewBindings.findChildViewById<TextView>(view, R.id.hasPremiumDiscountBannerDescription)
            if (hasPremiumDiscountBannerDescription != null) {
                // Assumes the layout's root is a ConstraintLayout; any other root type fails here
                // with a ClassCastException.
                val layout = view as ConstraintLayout
                return ComponentOrderSuccessHasPremiumDiscountBannerBinding(
                    layout,
                    hasPremiumDiscountBannerButton,
                    hasPremiumDiscountBannerDescription
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
