/*
 * Shows product ids as recycler rows and loads each row's content lazily. Binding stores the id in
 * the holder and shows a shimmer placeholder. Attaching subscribes the holder's item observer to
 * dataSource.observeItem for that id, and detaching removes it again. Once a product arrives, the
 * item observer fills in the name, size, image, favorite mark and prices. It then subscribes the
 * selection observer, which drives the add button's icon and the progress spinner. Button clicks
 * reach the listener through WhispererItemClickListener, and row clicks go to
 * CartActionClickListener.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer

import cz.ixlatia.app.ui.cart.adapter.CartActionClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R

import databinding.ListItemShoppingListWhispererBinding
import app.ui.binding4.TwoViewBinding

import androidx.core.content.ContextCompat as ColorTokens

import cz.ixlatia.app.ui.utils.PriceSpannableBuilder
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.common.Response
import cz.ixlatia.ds.components.pricetext.PriceTextView

import product.data.PriceExtendedVO
import product.data.ProductPriceVO

import androidx.viewbinding.ViewBindings

import vm.ProductInfoUiModel as WhispererProduct

/**
 * The listener receives button clicks. dataSource supplies the per-product and selection LiveData,
 * which holders observe forever and must release on detach.
 */
class ShoppingListWhispererAdapter(
    val listener: ShoppingListWhispererListener,
    val dataSource: WhispererDataSource,
) : ListAdapter<Long, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * A single shared callback instance is enough because it holds no state.
         */
        val diffCallback = ShoppingListWhispererDiffCallback()
    }

    init {
        // Stable ids keep a holder tied to its product id across list updates, so the ids in a
        // submitted list must be unique.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The item is the product id itself, so it also serves as the stable id.
        return getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each child is looked up separately below, so a layout missing a required view fails here
        // with that view's resource name rather than with a later null dereference.
        val view: View = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_shopping_list_whisperer, parent, false)
        // Binds the item layout view by view; the id of the first missing view ends up in the exception
        var missingId: Int = R.id.btnAddToShoppingList
        val button = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnAddToShoppingList)
        if (button != null) {
            // The root view is cast to MaterialCardView, so the layout must have that card as its
            // root.
            val card = view as MaterialCardView
            missingId = R.id.contentWrapper
            val contentWrapper = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentWrapper)
            if (contentWrapper != null) {
                missingId = R.id.favoriteButton
                val favoriteView: View? = ViewBindings.findChildViewById<View>(view, R.id.favoriteButton)
                if (favoriteView != null) {
                    val favoriteBinding = TwoViewBinding(favoriteView, favoriteView, 1)
                    missingId = R.id.imgProductItem
                    val productImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgProductItem)
                    if (productImage != null) {
                        missingId = R.id.productPriceLeft
                        val priceLeft = ViewBindings.findChildViewById<PriceTextView>(view, R.id.productPriceLeft)
                        if (priceLeft != null) {
                            missingId = R.id.productPriceRight
                            val priceRight = ViewBindings.findChildViewById<PriceTextView>(view, R.id.productPriceRight)
                            if (priceRight != null) {
                                missingId = R.id.progress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                                if (progress != null) {
                                    missingId = R.id.shimmerFrame
                                    val shimmerFrame =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrame)
                                    if (shimmerFrame != null) {
                                        missingId = R.id.txtProductName
                                        val productName =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.txtProductName)
                                        if (productName != null) {
                                            missingId = R.id.txtProductSize
                                            val productSize =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.txtProductSize)
                                            if (productSize != null) {
                                                // This is reached only when every required child was
                                                // found.
                                                val binding = ListItemShoppingListWhispererBinding(
                                                    card, button, contentWrapper, favoriteBinding, productImage,
                                                    priceLeft, priceRight, progress, shimmerFrame, productName,
                                                    productSize
                                                )
                                                return ShoppingListWhispererViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view falls through the nested checks to this point. missingId still holds
        // the last id checked; for example, it is R.id.progress when the progress bar is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: ShoppingListWhispererViewHolder = holder as ShoppingListWhispererViewHolder
        // productId is recorded before the view is attached, because onViewAttachedToWindow reads
        // it to choose which product to observe.
        val id: Long = getItem(position)
        vh.productId = id

        val binding: ListItemShoppingListWhispererBinding = vh.binding
        // A new listener on each bind ties the click to the id bound now, not to an id from an
        // earlier use of this holder.
        binding.button.setOnClickListener(WhispererItemClickListener(this, id))
        // The shimmer placeholder stays until the product data is being observed
        binding.contentWrapper.setVisibility(if (vh.itemState != null) View.VISIBLE else View.GONE)
        binding.shimmerFrame.setVisibility(if (vh.itemState != null) View.GONE else View.VISIBLE)
    }

    /**
     * Starts the per-row subscription. Any subscriptions left over are dropped first, then the
     * item for productId is observed forever. With no productId, nothing is observed.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val vh: ShoppingListWhispererViewHolder = holder as ShoppingListWhispererViewHolder
        if (vh.itemState != null) {
            vh.itemState!!.removeObserver(vh.itemObserver)
            vh.itemState = null
        }
        if (vh.selectionSource != null) {
            vh.selectionSource!!.removeObserver(vh.selectionObserver)
            vh.selectionSource = null
        }
        if (vh.itemState != null) {
            vh.itemState!!.removeObserver(vh.itemObserver)
        }
        if (vh.productId != null) {
            vh.itemState = dataSource.observeItem(vh.productId!!.toLong())
        }
        if (vh.itemState != null) {
            // observeForever ignores lifecycles, so onViewDetachedFromWindow must remove this
            // observer. If the LiveData already holds a value, the observer runs right away and
            // replaces the shimmer.
            vh.itemState!!.observeForever(vh.itemObserver)
        }
    }

    /**
     * Releases both forever-observers and nulls their sources, so a detached row stops receiving
     * updates and the next attach starts fresh.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh: ShoppingListWhispererViewHolder = holder as ShoppingListWhispererViewHolder
        if (vh.itemState != null) {
            vh.itemState!!.removeObserver(vh.itemObserver)
            vh.itemState = null
        }
        if (vh.selectionSource != null) {
            vh.selectionSource!!.removeObserver(vh.selectionObserver)
            vh.selectionSource = null
        }
    }

    /**
     * Items are bare ids, so items and contents compare the same way. Changes to a product's
     * details reach the row through its LiveData, not through diffing.
     */
    class ShoppingListWhispererDiffCallback : DiffUtil.ItemCallback<Long>() {
        override fun areItemsTheSame(oldItem: Long, newItem: Long): Boolean {
            return oldItem.equals(newItem)
        }

        override fun areContentsTheSame(oldItem: Long, newItem: Long): Boolean {
            return oldItem.equals(newItem)
        }
    }

    /**
     * Holds the row binding and its two observers. productId comes from binding, while itemState
     * and selectionSource are non-null only while the row is attached and observing.
     */
    class ShoppingListWhispererViewHolder(
        private val adapter: ShoppingListWhispererAdapter,
        val binding: ListItemShoppingListWhispererBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        val itemObserver: Observer<Response<WhispererProduct>> =
            object : Observer<Response<WhispererProduct>> {
                override fun onChanged(response: Response<WhispererProduct>) {
                    // An update whose peek gives null is ignored, so the row keeps its placeholder
                    // or its previous content.
                    val item: WhispererProduct? = response.peek()
                    if (item == null) {
                        return
                    }

                    // The content replaces the shimmer only once a product is present.
                    binding.shimmerFrame.setVisibility(View.GONE)
                    binding.contentWrapper.setVisibility(View.VISIBLE)

                    // A row click is handed to CartActionClickListener together with the adapter
                    // and this product.
                    val productClickListener: View.OnClickListener =
                        CartActionClickListener(
                            4,
                            this@ShoppingListWhispererViewHolder.adapter,
                            item
                        )
                    binding.root.setOnClickListener(productClickListener)

                    binding.productName.setText(item.name)

                    val size: String? = item.unit
                    binding.productSize.setText(size)
                    // The size is shown only when it is non-null and non-empty; for example, an
                    // empty unit hides the view.
                    binding.productSize.setVisibility(if (size != null && size.length > 0) View.VISIBLE else View.GONE)

                    val context: Context = this@ShoppingListWhispererViewHolder.context
                    binding.productImage.loadImageWithDefaults(
                        item.imageUrl,
                        size = ImageSize.LIST,
                        context = context
                    )

                    val favoriteImage: View = binding.favoriteBinding.infoView
                    // The favorite view always gets the same background; only its visibility
                    // follows isFavorite.
                    favoriteImage.setBackgroundResource(R.drawable.ic_menu_favorite_18dp)
                    favoriteImage.setVisibility((if (item.isFavorite) View.VISIBLE else View.GONE))

                    // With no normal price, both price views are hidden. Otherwise currentPrice
                    // counts as an alternative only when it is present and its type is not 1.
                    val productPrice: ProductPriceVO? = item.normalPrice
                    if (productPrice != null) {
                        val alternativePrice: ProductPriceVO? = item.currentPrice
                        val displayAlternativePrice: ProductPriceVO? =
                            if (alternativePrice != null && alternativePrice.type != 1) {
                                alternativePrice
                            } else {
                                null
                            }

                        val productPriceLeft: PriceTextView = binding.priceLeft
                        val productPriceRight: PriceTextView = binding.priceRight
                        val price: PriceExtendedVO = productPrice.price
                        // Weight-variable products get the approximate prefix wherever a price is
                        // built with a prefix.
                        val showApproximate: Boolean = item.isWeightVariable

                        // With an alternative price and promotionsCode 7, only the normal price
                        // shows, on the right. With an alternative and any other code, the left
                        // shows the normal price as plain text and the right shows the alternative
                        // as a sale price. With no alternative, only the right shows, holding the
                        // normal price as a regular price.
                        if (displayAlternativePrice != null) {
                            if (item.promotionsCode == 7) {
                                productPriceRight.setText(
                                    PriceSpannableBuilder(
                                        context,
                                        price.price,
                                        price.currencyCode,
                                        null
                                    ).buildRegularPrice()
                                )
                                productPriceLeft.setVisibility(View.GONE)
                                productPriceRight.setVisibility(View.VISIBLE)
                            } else {
                                // Example: a normal price of 30.0 with an alternative of 25.0 and
                                // promotionsCode 0 puts 30.0 plus the currency symbol on the left
                                // and 25.0 as a sale price on the right. Weight-variable products
                                // get the approximate prefix on the right.
                                val alternativePriceValue: PriceExtendedVO =
                                    displayAlternativePrice.price
                                if (showApproximate) {
                                    productPriceLeft.setText(
                                        formatPrice(price.price, price.currencyCode)
                                    )
                                    productPriceRight.setText(
                                        PriceSpannableBuilder(
                                            context,
                                            alternativePriceValue.price,
                                            alternativePriceValue.currencyCode,
                                            context.getString(R.string.product_price_prefix_aprox)
                                        ).buildSalePrice()
                                    )
                                    productPriceLeft.setVisibility(View.VISIBLE)
                                    productPriceRight.setVisibility(View.VISIBLE)
                                } else {
                                    productPriceLeft.setText(
                                        formatPrice(price.price, price.currencyCode)
                                    )
                                    productPriceRight.setText(
                                        PriceSpannableBuilder(
                                            context,
                                            alternativePriceValue.price,
                                            alternativePriceValue.currencyCode,
                                            null
                                        ).buildSalePrice()
                                    )
                                    productPriceLeft.setVisibility(View.VISIBLE)
                                    productPriceRight.setVisibility(View.VISIBLE)
                                }
                            }
                        } else if (showApproximate) {
                            productPriceRight.setText(
                                PriceSpannableBuilder(
                                    context,
                                    price.price,
                                    price.currencyCode,
                                    context.getString(R.string.product_price_prefix_aprox)
                                ).buildRegularPrice()
                            )
                            productPriceLeft.setVisibility(View.GONE)
                            productPriceRight.setVisibility(View.VISIBLE)
                        } else {
                            productPriceRight.setText(
                                PriceSpannableBuilder(
                                    context,
                                    price.price,
                                    price.currencyCode,
                                    null
                                ).buildRegularPrice()
                            )
                            productPriceLeft.setVisibility(View.GONE)
                            productPriceRight.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding.priceLeft.setVisibility(View.GONE)
                        binding.priceRight.setVisibility(View.GONE)
                    }

                    // Selection state is only observed once the product itself has loaded
                    if (selectionSource != null) {
                        // Removing first keeps a single registration, even though this code runs
                        // on every product update.
                        selectionSource!!.removeObserver(selectionObserver)
                    }
                    if (productId != null) {
                        // Only a holder with a bound productId subscribes to the selection map.
                        selectionSource = adapter.dataSource.observeSelection()
                    }
                    if (selectionSource != null) {
                        selectionSource!!.observeForever(selectionObserver)
                    }
                }
            }
        /**
         * Reads this row's id from the selection map, where a present key means selected. With
         * productId 42, {42: false} shows the check icon in the primary colour. {42: true} shows
         * the spinner and leaves the icon as it was. A map without 42 shows the add icon.
         */
        val selectionObserver: Observer<Map<Long?, Boolean?>> =
            object : Observer<Map<Long?, Boolean?>> {
                override fun onChanged(value: Map<Long?, Boolean?>) {
                    val currentItemId: Long? = productId
                    val isSelected: Boolean = value.containsKey(currentItemId)
                    // A TRUE value marks a pending change for this product
                    val isLoading: Boolean = java.lang.Boolean.TRUE == value.get(currentItemId)

                    val addButton: AppCompatImageButton = binding.button
                    // While loading, the icon, tint and activated state keep their previous
                    // values; only the spinner changes.
                    if (!isLoading) {
                        addButton.setImageResource(if (isSelected) R.drawable.ic_ds_check_24 else R.drawable.ic_ds_add_24)
                        addButton.setImageTintList(
                            ColorTokens.getColorStateList(
                                addButton.context,
                                if (isSelected) R.color.colorPrimary else R.color.textColorPrimary
                            )
                        )
                        addButton.setActivated(isSelected)
                    }

                    binding.progress.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
                }
            }
        var selectionSource: LiveData<Map<Long?, Boolean?>>? = null
        /**
         * Set on every bind, and read when attaching and by both observers.
         */
        var productId: Long? = null
        var itemState: LiveData<Response<WhispererProduct>>? = null

        companion object {
            const val INVALID_ID: Int = 0

            /**
             * Builds the number as formatted by CurrencyFormatter, then a space, then the currency
             * symbol. When no symbol is found, the result ends with the space.
             */
            fun formatPrice(price: Double, currencyCode: String?): String {
                val sb: StringBuilder = StringBuilder()
                sb.append(CurrencyFormatter.formatNumber(price))
                sb.append(' ')
                val symbol: String? = CurrencyFormatter.getCurrencySymbol(currencyCode)
                if (symbol != null) {
                    sb.append(symbol)
                }
                return sb.toString()
            }
        }
    }

    /**
     * Supplies row data. observeItem gives one product's updates by id, and observeSelection gives
     * the selection map that each row reads its own id from.
     */
    interface WhispererDataSource {
        fun observeItem(id: Long): LiveData<Response<WhispererProduct>>

        fun observeSelection(): MutableLiveData<Map<Long?, Boolean?>>
    }
}
