/*
 * Builds the order-success premium content as a binding-backed widget. Its factory inflates the
 * custom content layout, and its bind step fills the description with HTML-styled text.
 * createBanner makes separate banner widgets, each inflated with this widget's root context and
 * bound with a formatted value, a title and a description. bannerContainer exposes a LinearLayout,
 * which matches the LinearLayout params that banners give themselves. The callback is public so
 * helper binders, such as the discount banner binder, can call it on click.
 */
package cz.ixlatia.app.ui.components.premium.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.toHtmlSpanned
import java.text.DecimalFormat
import util.getContext
import viewbinding.ComponentOrderSuccessHasPremiumBannerBinding
import viewbinding.ComponentOrderSuccessHasPremiumCustomContentBinding

class PremiumOrderSuccessWidget(
    context: Context,
    val callback: () -> Unit
) : BindableWidget<ComponentOrderSuccessHasPremiumCustomContentBinding>(
    factory@{
        val view = LayoutInflater.from(context)
            .inflate(R.layout.component_order_success_has_premium_custom_content, null, false)
        /**
         * missingId is advanced before each lookup, so the exception names the first required
         * child that is absent.
         */
        var missingId = R.id.bannerContainer
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.hasPremiumDescription
            val hasPremiumDescription = ViewBindings.findChildViewById<TextView>(view, R.id.hasPremiumDescription)
            if (hasPremiumDescription != null) {
                missingId = R.id.premiumTitle2
                // premiumTitle2 is only checked for presence; the binding keeps no reference to
                // it.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.premiumTitle2) != null) {
                    return@factory ComponentOrderSuccessHasPremiumCustomContentBinding(
                        view as ConstraintLayout,
                        bannerContainer,
                        hasPremiumDescription
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    },
    { banner ->
        val descriptionStringResource = banner.root.context.getString(R.string.order_success_has_premium_description)
        val description = descriptionStringResource.toHtmlSpanned()
        banner.hasPremiumDescription.text = description
    },
) {

    // Returns a new widget that is not attached to any parent. Its factory runs at once, in the
    // BindableWidget constructor, with this widget's root context. value, type and description are
    // captured and applied on each refresh.
    fun createBanner(
        value: Double,
        type: String,
        description: CharSequence
    ): BindableWidget<ComponentOrderSuccessHasPremiumBannerBinding> {
        return BindableWidget<ComponentOrderSuccessHasPremiumBannerBinding>(
            factory@{
                val view = LayoutInflater.from(this.root.context)
                    .inflate(R.layout.component_order_success_has_premium_banner, null, false)
                // Uses the same fail-fast lookup as the content factory; bannerDivider must exist
                // but is not kept in the binding.
                var missingId = R.id.bannerDivider
                if (ViewBindings.findChildViewById<View>(view, R.id.bannerDivider) != null) {
                    missingId = R.id.hasPremiumBannerDescription
                    val hasPremiumBannerDescription =
                        ViewBindings.findChildViewById<TextView>(view, R.id.hasPremiumBannerDescription)
                    if (hasPremiumBannerDescription != null) {
                        val layout = view as ConstraintLayout
                        missingId = R.id.hasPremiumBannerTitle
                        val hasPremiumBannerTitle =
                            ViewBindings.findChildViewById<TextView>(view, R.id.hasPremiumBannerTitle)
                        if (hasPremiumBannerTitle != null) {
                            missingId = R.id.hasPremiumBannerValue
                            val hasPremiumBannerValue =
                                ViewBindings.findChildViewById<TextView>(view, R.id.hasPremiumBannerValue)
                            if (hasPremiumBannerValue != null) {
                                return@factory ComponentOrderSuccessHasPremiumBannerBinding(
                                    layout,
                                    hasPremiumBannerDescription,
                                    hasPremiumBannerTitle,
                                    hasPremiumBannerValue
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            },
            { banner ->
                banner.root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    val margin =
                        getContext(this@PremiumOrderSuccessWidget).resources.getDimensionPixelSize(R.dimen.order_success_has_premium_banner_marginTop)
                    // Only the top margin is taken from resources; the other margins stay at the
                    // new params' zero defaults.
                    setMargins(
                        leftMargin,
                        margin,
                        rightMargin,
                        bottomMargin
                    )
                }
                // Pattern "0.#" shows at most one decimal and drops a trailing zero, for example
                // 12.0 becomes "12" and 3.14 becomes "3.1". It uses the default locale's decimal
                // separator.
                banner.hasPremiumBannerValue.text = DecimalFormat("0.#").format(value)
                banner.hasPremiumBannerTitle.text = type
                banner.hasPremiumBannerDescription.text = description
            },
        )
    }

    // Read through the binding on each access, so it always refers to the container inflated at
    // construction.
    val bannerContainer: LinearLayout
        get() = binding.bannerContainer
}
