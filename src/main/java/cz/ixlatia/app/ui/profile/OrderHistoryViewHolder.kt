/*
 * Shows the profile's order history card inside a recycler list. bind points the holder at the
 * completed-orders LiveData and wires both buttons. attach and detach subscribe and unsubscribe
 * one shared observer, and that observer fills a nested list with at most three orders. Clicks on
 * an order or a button go to the OrderHistoryCallbacks. The nested Factory inflates the layout and
 * checks every required child view before it builds the holder.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding4.AnnouncementBinding3
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.ui.profile.orderHistory.OrderHistoryAdapter
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.model.ListItem
import app.homepage.ItemAdapter
import kotlin.math.min
import orders.OrderVo
import orders.OrdersVo

class OrderHistoryViewHolder(
    val binding: AnnouncementBinding3,
    val orderHistorySource: CompletedOrdersSource,
    val orderHistoryActionsClickListener: OrderHistoryCallbacks
) : ItemAdapter.ViewHolder<ListItem>(binding.rootView) {

    /**
     * bind sets this, and attach and detach read it. It is null until the first bind, so until
     * then attach and detach do nothing. The observer is registered with observeForever, so no
     * lifecycle removes it and only detach unsubscribes it.
     */
    var currentOrders: LiveData<OrdersVo>? = null
    /**
     * Each clicked order is passed unchanged to onOrderClick.
     */
    val adapter = OrderHistoryAdapter { order ->
        orderHistoryActionsClickListener.onOrderClick(order)
    }

    // Shows at most three orders, the empty placeholder when there are none
    // and the "all orders" button only when more orders exist
    val observer = Observer<OrdersVo> { ordersVo ->
        val orders: List<OrderVo> = ordersVo.orders
        binding.title.isVisible = orders.isNotEmpty()
        binding.subtitle.isVisible = orders.isEmpty()
        // min keeps subList in range: 2 orders give subList(0, 2), 5 give subList(0, 3), and 0
        // submit an empty list.
        adapter.submitList(orders.subList(0, min(3, orders.size)))
        // With exactly 3 orders all of them are already shown, so the button appears only from 4
        // orders on.
        binding.primaryButton.isVisible = orders.size > 3
    }

    /**
     * Runs once per holder rather than once per bind, so rebinding adds no further dividers.
     */
    init {
        val divider =
            DividerDecoration(
                context,
                RecyclerView.VERTICAL,
                R.dimen.user_profile_order_history_item_spacing,
                R.color.user_profile_order_history_item_divider
            )

        divider.drawAfterLast = true

        binding.vertical.addItemDecoration(divider)
        binding.vertical.adapter = adapter
    }

    /**
     * bind must run first to set currentOrders. The observer then gets the LiveData's current
     * value, if it has one, and every later change.
     */
    override fun attach() {
        currentOrders?.observeForever(observer)
    }

    /**
     * Unsubscribes from whichever LiveData currentOrders holds when this is called.
     */
    override fun detach() {
        currentOrders?.removeObserver(observer)
    }

    override fun bind(item: ListItem, position: Int, payload: Parcelable?) {
        // Only checks the type: any other ListItem throws ClassCastException here, and the item's
        // contents are not used.
        item as ProfileListItem.ProfileListItem7

        // Only stores the LiveData; observing starts in attach.
        currentOrders = orderHistorySource.completedOrders

        binding.secondaryButton.setOnClickListener(GoShoppingClickListener(this))

        binding.primaryButton.setOnClickListener(AllOrdersClickListener(this))
    }

    class Factory(
        val orderHistorySource: CompletedOrdersSource,
        val onOrderHistoryActionsClickListener: OrderHistoryCallbacks
    ) :
        ItemAdapter.ViewHolderFactory {
        override fun matchesViewType(type: Int): Boolean {
            return type == 3
        }

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: RecyclerView
        ): ItemAdapter.ViewHolder<*> {
            // Inflated against the parent for its layout params but not attached, because the
            // RecyclerView adds item views itself.
            val view = inflater.inflate(R.layout.list_item_user_profile_order_history, parent, false)
            // Looks up every required view; the first missing one is reported below
            var missingId = R.id.allOrdersButton
            // Each lookup first stores its ID in missingId, and a null result leaves the run block
            // early, so missingId names the first absent view. If every view is found, the return
            // inside this inline block returns from createViewHolder itself.
            run {
                val allOrdersButton =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.allOrdersButton) ?: return@run
                missingId = R.id.userProfileOrderHistoryContent
                val content =
                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.userProfileOrderHistoryContent)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryEmptyGoShopping
                val goShoppingButton =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOrderHistoryEmptyGoShopping)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryEmptyGroup
                val emptyGroup =
                    ViewBindings.findChildViewById<Group>(view, R.id.userProfileOrderHistoryEmptyGroup)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryEmptyPlaceholder
                val emptyPlaceholder =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.userProfileOrderHistoryEmptyPlaceholder)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryListBarrier
                // The barrier here and the title below are only checked for presence; neither one
                // is passed to the binding.
                ViewBindings.findChildViewById<Barrier>(view, R.id.userProfileOrderHistoryListBarrier)
                    ?: return@run
                missingId = R.id.userProfileOrderHistoryOrdersContainer
                val ordersContainer =
                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.userProfileOrderHistoryOrdersContainer)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryOrdersList
                val ordersList =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.userProfileOrderHistoryOrdersList)
                        ?: return@run
                missingId = R.id.userProfileOrderHistoryTitle
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.userProfileOrderHistoryTitle)
                    ?: return@run
                // The root is cast to ConstraintLayout, so a layout with any other root type
                // throws ClassCastException.
                val binding = AnnouncementBinding3(
                    view as ConstraintLayout,
                    allOrdersButton,
                    content,
                    goShoppingButton,
                    emptyGroup,
                    emptyPlaceholder,
                    ordersContainer,
                    ordersList
                )
                return OrderHistoryViewHolder(
                    binding = binding,
                    orderHistorySource = orderHistorySource,
                    orderHistoryActionsClickListener = onOrderHistoryActionsClickListener
                )
            }
            // Reached only when a lookup failed; getResourceName turns the stored ID into a
            // readable resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
