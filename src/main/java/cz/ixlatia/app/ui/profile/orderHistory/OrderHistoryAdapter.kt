/*
 * Displays orders in a RecyclerView, one row per order with its date, time and total price. Rows
 * are diffed with OrderDiffCallback and use the order id as their stable id. Tapping a row passes
 * the order to onOrderClick. The cart button passes the order id to reorderCallback and is visible
 * only if that callback was set when the row was bound.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.formatTime
import orders.OrderVo
import app.ui.binding4.ListItemOrderHistoryBinding

class OrderHistoryAdapter(val onOrderClick: Function1<OrderVo, Unit>) :
    ListAdapter<OrderVo, OrderHistoryAdapter.OrderViewHolder>(DIFF_CALLBACK) {
    
    companion object {
        
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderVo> = OrderDiffCallback()
    }
    
    /**
     * Rows already bound keep their button visibility until they are rebound after this changes.
     */
    var reorderCallback: Function1<Long, Unit>? = null
    
    init {
        // Stable ids let RecyclerView match rows by order id across updates, which depends on ids
        // being unique within the list.
        this.setHasStableIds(true)
    }
    
    override fun getItemId(position: Int): Long {
        val element = this.getItem(position)
        return element.id
    }
    
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val binding = holder.binding
        val element = this.getItem(position)
        val date = element.orderTime
        // A null orderTime sets both date and time texts to null, leaving them empty.
        binding.orderDate.text = date?.let { d -> formatDate("dd.MM.yyyy", d) }
        binding.orderTime.text = date?.let { d -> formatTime(d) }
        // Only the "total" entry is shown; if the composition, the map or that entry is missing,
        // the price text is cleared.
        val totalPrice = element.priceComposition?.prices?.get("total")
        binding.orderPriceMoney.text = totalPrice?.let { tp -> CurrencyFormatter.formatPrice(tp.amount, tp.currency) }
        binding.btnCart.visibility = if (reorderCallback != null) View.VISIBLE else View.GONE
        // The callback is read at click time, so clearing it after binding turns the click into a
        // no-op.
        binding.btnCart.setOnClickListener { reorderCallback?.invoke(element.id) }
        binding.root.setOnClickListener { onOrderClick(element) }
    }
    
    // Looks up each required view by ID and fails with the missing view's resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_user_profile_order_history_order, parent, false)
        // missingId always holds the view currently being checked, so the exception names the
        // first absent one; for example, if btnCart is found but orderArrow is not, the message
        // names orderArrow. orderArrow is only checked and not kept in the binding.
        var missingId = R.id.btnCart
        val btnCart = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnCart)
        if (btnCart != null) {
            missingId = R.id.orderArrow
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.orderArrow) != null) {
                missingId = R.id.orderDate
                val orderDate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.orderDate)
                if (orderDate != null) {
                    // Assumes the inflated root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as ConstraintLayout
                    missingId = R.id.orderPriceMoney
                    val orderPriceMoney = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.orderPriceMoney)
                    if (orderPriceMoney != null) {
                        missingId = R.id.orderTime
                        val orderTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.orderTime)
                        if (orderTime != null) {
                            val binding = ListItemOrderHistoryBinding(root, btnCart, orderDate, orderPriceMoney, orderTime)
                            return OrderViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    private class OrderDiffCallback : DiffUtil.ItemCallback<OrderVo>() {
        
        override fun areItemsTheSame(oldItem: OrderVo, newItem: OrderVo): Boolean {
            // Identity uses full equality too, so an order whose fields changed is treated as a
            // different item and animated as a removal plus an insertion rather than a change.
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: OrderVo, newItem: OrderVo): Boolean {
            return oldItem == newItem
        }
        
    }
    
    /**
     * Holds the binding so onBindViewHolder can fill the row's views without looking them up
     * again.
     */
    inner class OrderViewHolder(val binding: ListItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    
}
