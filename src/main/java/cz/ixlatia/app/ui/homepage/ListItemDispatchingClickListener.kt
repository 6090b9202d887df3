/*
 * Handles clicks for several list screens with one View.OnClickListener, choosing the behaviour by
 * the integer kind. Each branch casts target and payload to the types that kind expects, then
 * forwards to the matching adapter, holder or listener. Kinds 0 to 3 cover homepage categories,
 * microsite images, destinations and recipe steps, and any other value is handled as a dropdown
 * selection. A kind paired with the wrong target or payload throws ClassCastException only when
 * the click happens.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import android.widget.ListPopupWindow
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.microsite.MicrositeAdapter
import cz.ixlatia.app.ui.order.DestinationAdapter
import cz.ixlatia.app.ui.order.DestinationSection
import app.dropdown.DropdownAdapter
import app.dropdown.DropdownData
import app.chef.recipe.ChefListItem
import cz.ixlatia.chef.ui.recipedetail.RecipeDetailAdapter
import cz.ixlatia.domain.model.homepage.HomepageProductCategory
import cz.ixlatia.domain.model.microsite.MicrositeWidget

/**
 * Target and payload are nullable here, but every branch casts them to non-null types, so a null
 * for the chosen kind fails at click time.
 */
class ListItemDispatchingClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
                when (kind) {
                    0 -> {
                        val adapter = target as HomepageAdapter
                        val category = payload as HomepageProductCategory
                        adapter.let { _adapter ->
                            _adapter.listener.showPair(category.link, category.title)
                        }
                    }
                    1 -> {
                        val item = target as MicrositeWidget.Image
                        val holder = payload as MicrositeAdapter.ImageViewHolder
                        // An image with no link ignores the click.
                        item.link?.let {
                            holder.onLinkClick(
                                view,
                                it
                            )
                        }
                    }
                    2 -> {
                        // The holder's listener must be a DestinationSection.ExpandedSection; the
                        // destination's own type is passed along with the destination itself.
                        val promo = payload as Destination
                        ((target as DestinationAdapter.DestinationViewHolder).listener as DestinationSection.ExpandedSection).listener.onDestinationTypeSelected(promo.type, promo)
                    }
                    3 -> {
                        val item = payload as ChefListItem.EmptySteps
                        item.linkUrl.let { _url ->
                            (target as RecipeDetailAdapter).recipeDetailListener.onRecipeLinkClicked(_url)
                        }
                    }
                    else -> {
                        // The popup is dismissed before the callback runs, so the selection closes
                        // the dropdown even when callback is null.
                        val item = payload as DropdownData
                        (target as DropdownAdapter).let { adapter ->
                            (adapter.popup as ListPopupWindow).dismiss()
                            adapter.callback?.onItemSelected(item)
                        }
                    }
                }
            }
}
