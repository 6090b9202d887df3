/*
 * List adapter for message box items. Each row shows the item's text rendered from HTML and an
 * icon loaded from the item's URL, and a row click is forwarded to CartSelectionClickListener.
 * View holders inflate list_item_message_box_item and bind its image and text children by hand
 * into an OrderPackagingBinding.
 */
package cz.ixlatia.app.ui.categories

import cz.ixlatia.app.ui.cart.adapter.CartSelectionClickListener
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.OrderPackagingBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter
import androidx.viewbinding.ViewBindings

internal class MessageBoxAdapter(
    val listener: MessageBoxListener,
) : BaseListAdapter<CatComponent.MessageBox.Item, MessageBoxAdapter.MessageBoxViewHolder>() {
    inner class MessageBoxViewHolder(
        private val binding: OrderPackagingBinding,
    ) : BaseListAdapter.BindableViewHolder<CatComponent.MessageBox.Item>(
        binding.root,
    ) {
        override fun bind(
            item: CatComponent.MessageBox.Item,
            position: Int,
            payload: Parcelable?,
        ) {
            (binding.orderPackagingSectionHeader as TextView).text = item.text.toHtmlSpanned()
            (binding.orderPackagingContentContainer as ImageView).loadImageWithDefaults(
                url = item.icon,
                size = ImageSize.ICON,
            )
            // The click listener is set again on every bind, so a recycled row reports its current
            // item. The listener also receives the constant 1 and this adapter.
            binding.rootView.setOnClickListener(
                CartSelectionClickListener(
                    1,
                    this@MessageBoxAdapter,
                    item,
                ),
            )
        }
    }

    /**
     * A row counts as unchanged when the old and new items are equal under equals.
     */
    override fun areContentsSame(
        oldItem: CatComponent.MessageBox.Item,
        newItem: CatComponent.MessageBox.Item,
    ): Boolean = oldItem == newItem

    /**
     * The declared return type is the base RecyclerView.ViewHolder, but each successful path
     * returns a MessageBoxViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_message_box_item,
                parent,
                false,
            )
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child lookup.
        val layout = view as ConstraintLayout
        // Binds the child views by hand and reports the first one that is missing
        var missingId = R.id.messageBoxItemImage
        val image: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.messageBoxItemImage)
        if (image != null) {
            missingId = R.id.messageBoxItemText
            val text: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.messageBoxItemText)
            if (text != null) {
                // Both children were found. The root layout fills both of the binding's first two
                // arguments, followed by the image, the text and the constant 1.
                return MessageBoxViewHolder(
                    OrderPackagingBinding(layout, layout, image, text, 1),
                )
            }
        }
        // Reached when either child is missing. For example, a layout with the image but no text
        // reports the resource name of messageBoxItemText.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }
}
