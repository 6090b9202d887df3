/*
 * Handles a view click by running one of eight actions, picked by an integer type fixed at
 * construction. Each branch casts the untyped target to the class it expects, so a target of the
 * wrong class for its type fails with ClassCastException only when the click happens. The actions
 * cover card brand logos, auth and country navigation, analytics-tracked purchase navigation, a
 * category listener, an error view and a product view.
 */
package com.adyen.checkout.card

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import android.support.v4.media.b_2
import android.view.View
import androidx.compose.animation.core.n_2
import androidx.fragment.app.Fragment
import androidx.navigation.i0_2
import com.sezamo.app.R
import cz.ixlatia.app.MainDirections
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.categories.viewholder.CategoryGridViewHolder
import cz.ixlatia.app.ui.countryselect.CountrySelectFragment
import cz.ixlatia.app.ui.order.OrderPremiumFragment
import cz.ixlatia.app.ui.orderrating.OrderRatingConfirmationFragment
import cz.ixlatia.app.ui.utils.ErrorMessageView
import cz.ixlatia.ds.components.product.ProductView

/**
 * Click listener that dispatches to one of several targets, chosen by [type].
 *
 */
class t_2(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    /**
     * Click listener.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View) {
        // Any type other than 0 to 6 falls through to ProductView, which also receives the clicked
        // view.
        when (type) {
            0 -> {
                val cardView = target as CardView
                (cardView.getComponent() as g_2).q.k = 1
                cardView.k()
                val binding = cardView.f
                binding.firstBrandLogo.alpha = 0.2f
                binding.secondBrandLogo.alpha = 1.0f
            }
            1 -> (target as AuthDashboardFragment).navigateToEmail()
            2 -> (target as CategoryGridViewHolder).listener.onViewAllClicked()
            3 -> {
                val fragment: NavigationFragment = target as CountrySelectFragment
                b_2.g(fragment.navController, R.id.toCountrySelectBottomSheet, null, null)
            }
            4 -> {
                val fragment: Fragment = target as OrderPremiumFragment
                // The section is tracked before navigation starts, so it is recorded even if
                // navigation then fails.
                AnalyticsTracker.trackSection(PageSection.PURCHASE, "Common", null)
                i0_2.a(fragment.requireActivity(), R.id.mainNavigationFragment).r(MainDirections.toPurchase())
            }
            5 -> n_2.E(target as OrderRatingConfirmationFragment).t()
            // The holder's anchor, cast to View, is hidden here, not the clicked view.
            6 -> ErrorMessageView.hide((target as ErrorMessageView.ErrorViewHolder).anchor as View)
            else -> (target as ProductView).onAddToCartClick(view)
        }
    }
}
