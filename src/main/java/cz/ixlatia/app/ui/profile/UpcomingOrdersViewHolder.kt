/*
 * Shows the profile row that holds a nested list of upcoming orders. The factory checks the
 * container, content card, title and list views, then builds the holder, whose init installs an
 * UpcomingOrdersAdapter on the inner RecyclerView. bind fetches the orders LiveData from the
 * source. attach and detach add and remove this holder as a forever-observer. Each successful
 * emission is submitted to the inner adapter.
 */
package cz.ixlatia.app.ui.profile

import app.homepage.ItemAdapter.ViewHolder
import app.homepage.ItemAdapter.ViewHolderFactory
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ListItem
import orders.OrdersVo
import viewbinding.ListItemUserProfileUpcomingOrdersBinding

class UpcomingOrdersViewHolder(
    binding: ListItemUserProfileUpcomingOrdersBinding,
    private val upcomingOrderSource: UpcomingOrderSource,
    upcomingOrderClickListener: UpcomingOrderClickListener,
) : ViewHolder<ListItem>(binding.root), Observer<Resource<OrdersVo>> {
    /**
     * Each holder creates one adapter and reuses it across binds, so new lists are diffed against
     * the last one instead of replacing the adapter.
     */
    private val adapter: UpcomingOrdersAdapter = UpcomingOrdersAdapter(upcomingOrderClickListener)
    /**
     * Stays null until bind runs. attach and detach do nothing before then.
     */
    private var liveData: LiveData<Resource<OrdersVo>>? = null

    init {
        binding.list.adapter = adapter
    }

    /**
     * observeForever does not follow any lifecycle, so each attach needs a matching detach to
     * release this holder.
     */
    override fun attach() {
        liveData?.observeForever(this)
    }

    override fun detach() {
        liveData?.removeObserver(this)
    }

    override fun bind(item: ListItem, position: Int, payload: Parcelable?) {
        // The cast only checks the type. A different ListItem throws ClassCastException.
        item as ProfileListItem.ProfileListItem13
        // Replaces the LiveData reference, which is only observed once attach runs next.
        liveData = upcomingOrderSource.getLastUpcomingOrder()
    }

    /**
     * Only Success updates the list. Other states leave the last submitted list on screen.
     */
    override fun onChanged(value: Resource<OrdersVo>) {
        if (value is Resource.Success) {
            val orders = value.requireData().orders
            adapter.submitList(orders)
        }
    }

    class UpcomingOrdersViewHolderFactory(
        private val upcomingOrderSource: UpcomingOrderSource,
        private val onUpcomingOrderClickListener: UpcomingOrderClickListener,
    ) : ViewHolderFactory {
        /**
         * This factory handles list rows of view type 13.
         */
        override fun matchesViewType(type: Int) = type == 13

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_upcoming_orders, parent, false)
            // Every view of the layout must be present; the first missing one is reported by name
            var id = R.id.userProfileUpcomingOrderContainer
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.userProfileUpcomingOrderContent
                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                    // The root is cast only after the container and content card are found.
                    val root = view as ConstraintLayout
                    id = R.id.userProfileUpcomingOrderTitle
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.userProfileUpcomingOrdersList
                        // The container, content and title views are only checked for presence.
                        // The binding keeps just the root and the list.
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (list != null) {
                            val binding = ListItemUserProfileUpcomingOrdersBinding(root, list)
                            return UpcomingOrdersViewHolder(
                                binding,
                                upcomingOrderSource,
                                onUpcomingOrderClickListener,
                            )
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null. getResourceName gives that
            // view's resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
    }
}
