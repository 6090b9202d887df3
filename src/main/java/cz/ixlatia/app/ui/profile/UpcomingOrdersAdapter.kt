/*
 * Lists upcoming orders inside the profile's upcoming-orders row, one card per OrderVo. Lists
 * arrive through ListAdapter's submitList and are compared with DIFF_CALLBACK. onCreateViewHolder
 * inflates each card through UpcomingOrderViewHolder.create. onBindViewHolder fills in the item
 * count and total, the delivery time range and per-order transition names, and sends button clicks
 * to the listener together with that order.
 */
package cz.ixlatia.app.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.context
import cz.ixlatia.common.formatTimeRange
import cz.ixlatia.common.getQuantityStringForHolder
import cz.ixlatia.common.getStringWithArgs
import orders.OrderVo
import viewbinding.ListItemUserProfileUpcomingOrderItemBinding

internal class UpcomingOrdersAdapter(
    private val upcomingOrderClickListener: UpcomingOrderClickListener
) :
    ListAdapter<OrderVo, UpcomingOrdersAdapter.UpcomingOrderViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingOrderViewHolder {
        // viewType is ignored because every row uses the same card layout.
        return UpcomingOrderViewHolder.create(parent, upcomingOrderClickListener)
    }

    override fun onBindViewHolder(
        holder: UpcomingOrderViewHolder,
        position: Int
    ) {
        val order = getItem(position)
        with(holder.binding) {
            // Both transition names include the order id, so shared-element names differ per card.
            // For example, id 42 gives upcoming_order_root_42 and order_detail_button_42.
            root.transitionName = "upcoming_order_root_${order.id}"
            button.transitionName = "order_detail_button_${order.id}"
            // The plural resource and itemsCount pick the summary string. The formatted total is
            // also passed as an argument.
            infoText.text = holder.getQuantityStringForHolder(
                R.plurals.order_summary_message_formatted,
                order.itemsCount,
                order.itemsCount,
                order.priceComposition?.prices?.get("total")?.let {
                    CurrencyFormatter.formatPrice(it.amount, it.currency)
                }.orEmpty()
            ).parseAsHtml()
            // The delivery text is built only when both start and end are set. Otherwise the chain
            // yields null and the text is cleared, so a recycled card never shows another order's
            // time.
            deliveryText.text = order.deliverySlot?.takeIf {
                it.start != null && it.end != null
            }?.let {
                holder.getStringWithArgs(
                    R.string.order_delivery_message_formatted,
                    formatTimeRange(it.start!!, it.end!!, holder.context)
                ).parseAsHtml()
            }

            // The click captures the order bound here. A later bind replaces the listener with one
            // for the new order.
            button.setOnClickListener {
                holder.onClickListener.onUpcomingOrderClick(order)
            }
        }
    }

    companion object {
        /**
         * This is passed to the ListAdapter constructor, and submitList uses it to work out which
         * rows changed between lists.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderVo> =
            object : DiffUtil.ItemCallback<OrderVo>() {
                override fun areItemsTheSame(oldOrder: OrderVo, newOrder: OrderVo): Boolean =
                    oldOrder == newOrder

                override fun areContentsTheSame(oldOrder: OrderVo, newOrder: OrderVo): Boolean =
                    oldOrder.id == newOrder.id
            }
    }

    /**
     * The holder exposes the binding and the listener so that onBindViewHolder can fill the views
     * and forward clicks.
     */
    class UpcomingOrderViewHolder(
        val binding: ListItemUserProfileUpcomingOrderItemBinding,
        val onClickListener: UpcomingOrderClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                onClickListener: UpcomingOrderClickListener
            ): UpcomingOrderViewHolder {
                // attachToRoot is false because RecyclerView adds the view to the parent itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_user_profile_upcoming_order_item, parent, false)
                // Every view of the layout must be present; the first missing one is reported by name
                var id = R.id.upcomingOrderDeliveryText
                val deliveryText = ViewBindings.findChildViewById<TextView>(view, id)
                if (deliveryText != null) {
                    id = R.id.upcomingOrderInfoText
                    val infoText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (infoText != null) {
                        id = R.id.userProfileUpcomingOrderButton
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (button != null) {
                            // The root is cast only after all three children are found.
                            val root = view as ConstraintLayout
                            val binding = ListItemUserProfileUpcomingOrderItemBinding(
                                deliveryText,
                                infoText,
                                root,
                                button
                            )
                            return UpcomingOrderViewHolder(binding, onClickListener)
                        }
                    }
                }
                // This line is reached only when a lookup returned null. The message names that
                // view's resource.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }
}
