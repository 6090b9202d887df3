/*
 * Acts as one click listener for several unrelated views, choosing an action by the integer type
 * given at construction and casting target to the class that action needs. Types 0 through 5 each
 * map to one view or holder, and any other value is treated as a premium binder config. A target
 * of the wrong class therefore fails with a ClassCastException only when the view is clicked.
 */
package xl

import android.view.View
import cz.ixlatia.app.ui.components.rate.RateView
import cz.ixlatia.app.ui.order.DeliveryTimeHolder.ExpandedDeliveryTimeHolder
import cz.ixlatia.app.ui.order.DestinationSection.ExpandedSection
import cz.ixlatia.app.ui.profile.ReusableBagsViewHolder
import cz.ixlatia.baby_club.ui.fragment.BabyClubLandingAdapter.ChildrenViewHolder
import cz.ixlatia.ds.components.product.ProductView
import cz.ixlatia.premium.ui.binder.PremiumBinderConfig

class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as RateView).setValue(RateGrade.NEGATIVE)
            }
            1 -> {
                val holder = target as ExpandedDeliveryTimeHolder
                val binding = holder.binding
                // With three tabs and tab 2 selected, nextPosition is 3, so no new tab is selected
                // but onShowNextDay still runs below.
                val nextPosition = binding.tabLayout.selectedTabPosition + 1
                val tabLayout = binding.tabLayout
                // Move to the next tab if there is one
                if (nextPosition < tabLayout.tabCount) {
                    tabLayout.getTabAt(nextPosition)?.select()
                }
                holder.listener?.onShowNextDay()
            }
            2 -> {
                (target as ExpandedSection).listener.onCloseClicked()
            }
            3 -> {
                (target as ReusableBagsViewHolder).actionClickListener?.onMoreClick()
            }
            4 -> {
                (target as ChildrenViewHolder).onAddChildClick()
            }
            5 -> {
                val productView = target as ProductView
                val product = productView.product
                // Without a bound product the click does nothing.
                if (product != null) {
                    productView.productViewClickListener?.onProductRemoved(product.id)
                }
            }
            else -> {
                (target as PremiumBinderConfig).listener.onPremiumClicked()
            }
        }
    }
}
