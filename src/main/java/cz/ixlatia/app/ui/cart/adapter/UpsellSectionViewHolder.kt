/*
 * Shows a titled strip of upsell products in the cart and feeds its items to a CartUpsellAdapter
 * built for the given placement. On the first bind with items into an empty adapter, a restore
 * event whose value is true delays the list by 500 ms through CartListUpdater. Otherwise the items
 * are submitted at once and any saved scroll state is restored. The nested factory inflates the
 * layout, looks up both required child views, and throws with the resource name of the first one
 * missing.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cart.items.CartItem
import app.cart.items.UpsellModel
import com.sezamo.app.R
import cz.ixlatia.common.CartItemSpacing
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.context
import app.ui.binding4.CartBinding
import androidx.viewbinding.ViewBindings

class UpsellSectionViewHolder(
    val binding: CartBinding,
    upsellProductSource: UpsellProvider,
    listener: CartAdapter.CartListener,
    placement: Int
) : CartViewHolder(binding.root) {

    val adapter = CartUpsellAdapter(upsellProductSource, listener, placement)
    val isFirstPlacement = placement == 1
    val isSecondPlacement = placement == 2
    init {
        with(binding.upsellRecycler) {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(CartItemSpacing(this@UpsellSectionViewHolder.context, 0, R.dimen.cart_upsell_item_spacing))
            adapter = this@UpsellSectionViewHolder.adapter
        }
    }

    fun bind(model: CartItem.UpperUpsellItem, restoreState: ConsumableEvent<Boolean>?, upsellRecyclerState: ConsumableEvent<Parcelable>?) {
        val items = model.items
        when {
            // An item count equal to DEFAULT_STATE means the adapter has not been filled yet, so
            // only the very first fill can take the delayed path.
            adapter.itemCount == DEFAULT_STATE && items.isNotEmpty() -> {
                // An event already handled, or none, counts as false.
                var wasHandled = false
                // wasHandled takes the event's value only when the callback runs.
                restoreState?.handleIfNotHandled { wasHandled = it }
                if (wasHandled) {
                    // Instead of submitting now, the model and scroll state are handed to
                    // CartListUpdater, posted on the root view after 500 ms.
                    val duration = 500L
                    binding.root.postDelayed(
                        CartListUpdater(binding, this, model, upsellRecyclerState),
                        duration
                    )
                } else {
                    submitUpsellProducts(items, upsellRecyclerState)
                }
            }

            else -> {
                // Later binds, or a first bind with no items, submit directly; an empty list
                // clears the strip.
                submitUpsellProducts(items, upsellRecyclerState)
            }
        }
        with(binding) {
            val title = model.title
            // A null or blank title hides the title view.
            titleView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
            titleView.text = title
        }
    }

    fun submitUpsellProducts(items: List<UpsellModel>?, upsellRecyclerState: ConsumableEvent<Parcelable>?) {
        adapter.submitList(items)
        // The saved layout-manager state is applied after the list is submitted, only when the
        // callback runs.
        upsellRecyclerState?.handleIfNotHandled {
            binding.upsellRecycler.layoutManager?.onRestoreInstanceState(it)
        }
    }

    object UpsellSectionFactory {
        fun inflate(
            parent: ViewGroup,
            upsellProductSource: UpsellProvider,
            listener: CartAdapter.CartListener,
            placement: Int
        ): UpsellSectionViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_upsell, parent, false)
            // missingId tracks which view to name in the error and advances to upsellRecycler once
            // the title is found. For example, a layout lacking only upsellRecycler reports that
            // id.
            var missingId = R.id.title
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
            if (titleView != null) {
                missingId = R.id.upsellRecycler
                val upsellRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.upsellRecycler)
                if (upsellRecycler != null) {
                    // The root is cast to ConstraintLayout for CartBinding, so a layout with a
                    // different root type fails here.
                    val layout = view as ConstraintLayout
                    val binding = CartBinding(titleView, layout, upsellRecycler)
                    return UpsellSectionViewHolder(binding, upsellProductSource, listener, placement)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    companion object {
        /**
         * DEFAULT_STATE is the item count of an adapter that has not received a list yet.
         */
        const val DEFAULT_STATE = 0
    }
}
