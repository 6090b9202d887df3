/*
 * Renders a club landing screen as one RecyclerView list built from ComponentItem subclasses, nine
 * of which have a layout here. getItemViewType maps each item to a layout resource ID,
 * onCreateViewHolder inflates that layout, checks each required child view and wraps the views in
 * a binding and a holder, and onBindViewHolder casts the holder back and calls its render with the
 * item. Click lambdas and listeners given to the constructor are handed to holders when they are
 * created, so every holder reports clicks through the callbacks the adapter was built with.
 * ListAdapter diffs each submitted list with ItemDiffCallback, which compares items only by
 * equality.
 */
package cz.ixlatia.baby_club.ui.fragment

import cz.ixlatia.app.ui.cart.adapter.CartSelectionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import items.ComponentItem
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.hideView
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import dealsbinding.DealsBinding
import deeplinks.DeeplinkClickListener
import app.ui.binding2.ProgressPanelBinding
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ProductStoryAdapter
import app.ui.binding4.ChoiceContainerBinding
import app.ui.binding4.ConstraintHolderBinding
import app.ui.binding4.NutrientItemBinding
import app.ui.binding4.OrderPaymentBinding
import app.ui.binding4.PaymentCardBinding
import app.ui.binding4.ProductSummaryBinding
import app.ui.binding4.SimpleLayoutBinding
import androidx.viewbinding.ViewBindings

/**
 * Any ComponentItem subclass outside the nine handled here makes getItemViewType throw, so a
 * submitted list must contain only those kinds. Callers replace the list through ListAdapter's
 * submitList.
 */
class BabyClubLandingAdapter(
    private val productSource: HomepageListener,
    private val productViewListener: ProductListener,
    private val deeplinkClickListener: DeeplinkClickListener,
    onRegistrationClick: () -> Unit,
    onRegistrationCancelClick: () -> Unit,
    onDeleteChildClick: (Long) -> Unit,
    onAddChildClick: () -> Unit,
    private val abTestVariantSource: AbTestPricingVariantSource
) : ListAdapter<ComponentItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The four click lambdas are kept as fields because onCreateViewHolder passes them to the
     * holders it builds; each holder keeps the lambda it received at creation.
     */
    private val onRegistrationClick = onRegistrationClick
    private val onCancelRegistrationClick = onRegistrationCancelClick
    private val onDeleteChildClick = onDeleteChildClick
    private val onAddChildClick = onAddChildClick

    /**
     * Uses layout resource IDs as view types, so onCreateViewHolder can switch on the same
     * constants, and both when blocks must list the same nine layouts. Example: a
     * ComponentItem.SavingItem yields R.layout.list_item_saving_item, which onCreateViewHolder
     * turns into a SavingItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Any other ComponentItem type reaches the else branch and throws IllegalStateException
        // naming the position, so no view type is produced that has no holder.
        return when (getItem(position)) {
            is ComponentItem.HeaderItem -> R.layout.list_item_baby_header
            is ComponentItem.BenefitsHeaderItem -> R.layout.list_item_benefits_header
            is ComponentItem.BabyBenefitItem -> R.layout.list_item_baby_benefit
            is ComponentItem.ChildrenItem -> R.layout.list_item_children
            is ComponentItem.DealsItem -> R.layout.list_item_deals
            is ComponentItem.SavingsHeaderItem -> R.layout.list_item_savings_header
            is ComponentItem.SavingItem -> R.layout.list_item_saving_item
            is ComponentItem.SavingsFooterItem -> R.layout.list_item_savings_footer
            is ComponentItem.ManagementItem -> R.layout.list_item_register_banner
            else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
        }
    }

    /**
     * Each cast below holds because getItemViewType and onCreateViewHolder pair every item class
     * with exactly one holder class; changing either mapping alone makes the cast throw
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val componentItem: ComponentItem = getItem(position)

        // The chain has no final else, so an item type missing here would be left unbound
        // silently, but getItemViewType has already thrown for any type not listed.
        if (componentItem is ComponentItem.HeaderItem) {
            (holder as BabyHeaderViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.BenefitsHeaderItem) {
            (holder as BenefitsHeaderViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.BabyBenefitItem) {
            (holder as BabyBenefitViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.ChildrenItem) {
            (holder as ChildrenViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.DealsItem) {
            (holder as DealsViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.SavingsHeaderItem) {
            (holder as SavingsHeaderViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.SavingItem) {
            (holder as SavingItemViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.SavingsFooterItem) {
            (holder as SavingsFooterViewHolder).render(componentItem)
        } else if (componentItem is ComponentItem.ManagementItem) {
            (holder as RegisterBannerViewHolder).render(componentItem)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches holder views itself. Each
     * branch looks up every child view its binding needs and throws from missingViewException when
     * one is absent, so a layout edit that drops or renames an ID fails when the holder is created
     * rather than later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_baby_header -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_baby_header, parent, false)
                val babyLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.babyLogo)
                    ?: throw missingViewException(view, R.id.babyLogo)
                val subTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subTitle)
                    ?: throw missingViewException(view, R.id.subTitle)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                val registrationButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.toRegistrationButton)
                    ?: throw missingViewException(view, R.id.toRegistrationButton)
                // The root was cast to ConstraintLayout, so this layout's root must be that type
                // or creation throws ClassCastException; the header holder receives only
                // onRegistrationClick.
                BabyHeaderViewHolder(
                    OrderPaymentBinding(view as ConstraintLayout, babyLogo, subTitle, title, registrationButton, 2),
                    onRegistrationClick
                )
            }
            R.layout.list_item_benefits_header -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_benefits_header, parent, false)
                val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subTitle)
                    ?: throw missingViewException(view, R.id.subTitle)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                BenefitsHeaderViewHolder(
                    ProductSummaryBinding(view as ConstraintLayout, subTitle, title, 1)
                )
            }
            R.layout.list_item_baby_benefit -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_baby_benefit, parent, false)
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                    ?: throw missingViewException(view, R.id.content)
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    ?: throw missingViewException(view, R.id.icon)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                BabyBenefitViewHolder(
                    ChoiceContainerBinding(view as ConstraintLayout, content, icon, title, 1),
                    deeplinkClickListener
                )
            }
            R.layout.list_item_children -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_children, parent, false)
                val addChildButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addChildButton)
                    ?: throw missingViewException(view, R.id.addChildButton)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    ?: throw missingViewException(view, R.id.recycler)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                // The children holder receives both the delete and add lambdas; the delete one
                // goes on to each row through ChildListAdapter.
                ChildrenViewHolder(
                    PaymentCardBinding(view as ConstraintLayout, addChildButton, recycler, title, 2),
                    onDeleteChildClick,
                    onAddChildClick
                )
            }
            R.layout.list_item_deals -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_deals, parent, false)
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
                    ?: throw missingViewException(view, R.id.button)
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                    ?: throw missingViewException(view, R.id.content)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    ?: throw missingViewException(view, R.id.recycler)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                // titleWrapper and tittleBarrier are only checked for presence and not passed on,
                // so the layout must still contain both IDs even though DealsBinding never
                // receives them.
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.titleWrapper)
                    ?: throw missingViewException(view, R.id.titleWrapper)
                ViewBindings.findChildViewById<Barrier>(view, R.id.tittleBarrier)
                    ?: throw missingViewException(view, R.id.tittleBarrier)
                // The deals holder gets the product source and both listeners so it can build a
                // ProductStoryAdapter on each bind.
                DealsViewHolder(
                    DealsBinding(view as ConstraintLayout, button, content, recycler, title),
                    productSource,
                    deeplinkClickListener,
                    productViewListener
                )
            }
            R.layout.list_item_savings_header -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_savings_header, parent, false)
                val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subTitle)
                    ?: throw missingViewException(view, R.id.subTitle)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                SavingsHeaderViewHolder(
                    SimpleLayoutBinding(view as ConstraintLayout, subTitle, title, 3)
                )
            }
            R.layout.list_item_saving_item -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_saving_item, parent, false)
                val content = ViewBindings.findChildViewById<TextView>(view, R.id.content)
                    ?: throw missingViewException(view, R.id.content)
                val contentGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.contentGuideline)
                    ?: throw missingViewException(view, R.id.contentGuideline)
                val dividerLine = ViewBindings.findChildViewById<View>(view, R.id.dividerLine)
                    ?: throw missingViewException(view, R.id.dividerLine)
                val value = ViewBindings.findChildViewById<TextView>(view, R.id.value)
                    ?: throw missingViewException(view, R.id.value)
                // This row's root is cast to FrameLayout, unlike the ConstraintLayout roots of the
                // header rows, so its layout root must be a FrameLayout.
                SavingItemViewHolder(
                    ProgressPanelBinding(view as FrameLayout, content, contentGuideline, dividerLine, value)
                )
            }
            R.layout.list_item_savings_footer -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_savings_footer, parent, false)
                val footer = ViewBindings.findChildViewById<TextView>(view, R.id.footer)
                    ?: throw missingViewException(view, R.id.footer)
                SavingsFooterViewHolder(
                    ConstraintHolderBinding(view as ConstraintLayout, footer, 3)
                )
            }
            R.layout.list_item_register_banner -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_register_banner, parent, false)
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
                    ?: throw missingViewException(view, R.id.button)
                val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.cancelButton)
                    ?: throw missingViewException(view, R.id.cancelButton)
                val cancelButtonWrapper = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cancelButtonWrapper)
                    ?: throw missingViewException(view, R.id.cancelButtonWrapper)
                val registrationWrapper = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.registrationWrapper)
                    ?: throw missingViewException(view, R.id.registrationWrapper)
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw missingViewException(view, R.id.title)
                // The banner holder is the only one wired to both onRegistrationClick and
                // onCancelRegistrationClick.
                RegisterBannerViewHolder(
                    NutrientItemBinding(
                        view as FrameLayout,
                        button,
                        cancelButton,
                        cancelButtonWrapper,
                        registrationWrapper,
                        title,
                        3
                    ),
                    onRegistrationClick,
                    onCancelRegistrationClick
                )
            }
            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    // Thrown when an inflated layout lacks one of the views its binding requires.
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Its wording and the visibility of two views depend on whether the bound item is marked
     * registered.
     */
    inner class BabyHeaderViewHolder(
        val binding: OrderPaymentBinding,
        val onRegistrationClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        fun render(item: ComponentItem.HeaderItem) {
            val isRegistered = item.isRegistered
            // Both branches set text and visibility explicitly because a recycled holder keeps the
            // state of its last bind; without the show calls, views hidden for a registered item
            // would stay hidden for an unregistered one bound to the same holder.
            if (isRegistered) {
                (binding.paymentContent as AppCompatTextView).text = getStringForHolder(R.string.baby_club_text_title).replaceBrandNames()
                binding.sectionHeader.hideView()
                (binding.paymentSummary as View).hideView()
            } else {
                (binding.paymentContent as AppCompatTextView).text = getStringForHolder(R.string.baby_club_header_title_text).replaceBrandNames()
                binding.sectionHeader.show()
                (binding.paymentSummary as View).show()
            }
            // The click listener is set on every bind even while sectionHeader is hidden, so it is
            // already in place when the view is shown again.
            binding.sectionHeader.setOnClickListener { onRegistrationClick() }
        }
    }

    /**
     * Binds the benefits header title and subtitle straight from the item, as plain text with no
     * HTML conversion.
     */
    inner class BenefitsHeaderViewHolder(
        val binding: ProductSummaryBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        fun render(item: ComponentItem.BenefitsHeaderItem) {
            binding.totalPrice.text = item.title
            binding.quantity.text = item.subtitle
        }
    }

    inner class BabyBenefitViewHolder(
        val binding: ChoiceContainerBinding,
        val deepLinkListener: DeeplinkClickListener
    ) : RecyclerView.ViewHolder(binding.rootGroup) {
        /**
         * Loads the icon at ImageSize.LIST, then renders the content as HTML and makes its URLs
         * clickable through UrlHandler built with this holder.
         */
        fun render(item: ComponentItem.BabyBenefitItem) {
            loadImage(binding.secondChild as ImageView, item.iconUrl, ImageSize.LIST)
            (binding.thirdChild as TextView).text = item.title
            // Rewrites each '</br>' to '<br>' before HTML conversion; for example 'Free
            // delivery</br>Gifts' becomes 'Free delivery<br>Gifts', so the break reaches
            // toHtmlSpanned as a plain '<br>' tag.
            val contentText = item.content.replace("</br>", "<br>")
            (binding.firstChild as TextView).text = contentText.toHtmlSpanned()
            (binding.firstChild as TextView).linkifyUrls(UrlHandler(this))
        }
    }

    inner class ChildrenViewHolder(
        val binding: PaymentCardBinding,
        val onDeleteChildClick: (Long) -> Unit,
        val onAddChildClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.getConstraintRoot()) {
        /**
         * Builds a fresh ChildListAdapter and horizontal LinearLayoutManager on every bind, so
         * nothing from an earlier item bound to the same holder carries over.
         */
        fun render(item: ComponentItem.ChildrenItem) {
            val children = item.children
            // An empty children list hides the recycler entirely instead of showing an empty row;
            // the show call in the other branch undoes that when the holder is reused for an item
            // with children.
            if (children.isNotEmpty()) {
                val adapter = ChildListAdapter(onDeleteChildClick)
                binding.secondView.show()
                (binding.secondView as RecyclerView).adapter = adapter
                (binding.secondView as RecyclerView).layoutManager =
                    LinearLayoutManager(binding.secondView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter.submitList(children)
            } else {
                binding.secondView.hideView()
            }
            // The add-child listener is attached whether or not children exist, so the button
            // works even when the list is empty.
            binding.firstView.setOnClickListener { onAddChildClick() }
        }
    }

    /**
     * Declared inner so render can read abTestVariantSource from the enclosing adapter.
     */
    inner class DealsViewHolder(
        val binding: DealsBinding,
        val productSource: HomepageListener,
        val deepLinkListener: DeeplinkClickListener,
        val listener: ProductListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun render(item: ComponentItem.DealsItem) {
            // A new ProductStoryAdapter replaces the recycler's adapter on each bind, with its
            // third argument passed as null.
            val adapter = ProductStoryAdapter(productSource, listener, null, abTestVariantSource)
            binding.recycler.adapter = adapter
            val context = binding.title.context
            val spacing = DividerDecoration(context, 0, R.dimen.ds_recycler_item_spacing_8dp)
            // The spacing decoration is added only when the recycler has none, since the same
            // recycler is rebound on reuse and each addItemDecoration call would stack another
            // gap; the decoration is built every time but discarded when one already exists.
            if (binding.recycler.itemDecorationCount == 0) {
                binding.recycler.addItemDecoration(spacing)
            }

            binding.title.text = item.title
            // Content gets the same '</br>' to '<br>' rewrite as benefit rows before HTML
            // conversion, while the title is set as plain text.
            binding.content.text = item.content.replace("</br>", "<br>").toHtmlSpanned()
            binding.button.setText(item.buttonText)
            // Button clicks go to a CartSelectionClickListener built with this holder and the
            // item, so each click carries the deal bound most recently.
            binding.button.setOnClickListener(CartSelectionClickListener(6, this, item))
            // Each product ID becomes a ProductInfo with a null second argument; for productIds
            // [11, 12] the adapter receives two ProductInfo entries in the same order.
            val productList = item.productIds.map { ProductInfo(it, null) }
            adapter.submitList(productList)
        }
    }

    /**
     * title goes into secondView and subtitle into firstView; the casts require both views to be
     * TextViews.
     */
    inner class SavingsHeaderViewHolder(
        val binding: SimpleLayoutBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        fun render(item: ComponentItem.SavingsHeaderItem) {
            (binding.secondView as TextView).text = item.title
            (binding.firstView as TextView).text = item.subtitle
        }
    }

    inner class SavingItemViewHolder(
        val binding: ProgressPanelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both value and content are parsed as HTML, so markup in either field shows as styled
         * text rather than raw tags.
         */
        fun render(item: ComponentItem.SavingItem) {
            (binding.progressBar as TextView).text = item.value.toHtmlSpanned()
            binding.subtitle.text = item.content.toHtmlSpanned()
        }
    }

    inner class SavingsFooterViewHolder(
        val binding: ConstraintHolderBinding
    ) : RecyclerView.ViewHolder(binding.asConstraintLayout()) {
        /**
         * Sets the footer text as given, with no HTML conversion.
         */
        fun render(item: ComponentItem.SavingsFooterItem) {
            (binding.view as TextView).text = item.text
        }
    }

    /**
     * Its pair of views swaps visibility with registration state, and its title view acts as the
     * cancel action.
     */
    inner class RegisterBannerViewHolder(
        val binding: NutrientItemBinding,
        val onRegistrationClick: () -> Unit,
        val onCancelRegistrationClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.rootCard) {
        fun render(item: ComponentItem.ManagementItem) {
            val isRegistered = item.isRegistered
            // As in the header, both branches set visibility so a recycled holder does not keep
            // the previous item's state.
            if (isRegistered) {
                (binding.dividerView as View).hideView()
                (binding.barrier as View).show()
            } else {
                (binding.dividerView as View).show()
                (binding.barrier as View).hideView()
            }
            // Listeners and the cancel label are set on every bind regardless of registration
            // state; only the visibility of dividerView and barrier differs. The paint flag is
            // OR-ed in, so existing flags are kept and repeating it on rebind changes nothing.
            binding.iconView.setOnClickListener { onRegistrationClick() }
            (binding.titleView as TextView).text = getStringForHolder(R.string.baby_club_member_cancel_membership_action).replaceBrandNames()
            (binding.titleView as TextView).setOnClickListener { onCancelRegistrationClick() }
            // 8 = underlined text
            (binding.titleView as TextView).setPaintFlags((binding.titleView as TextView).paintFlags or 8)
        }
    }

    /**
     * Both checks use equals, so an item whose data changes counts as a different item: DiffUtil
     * removes the old row and inserts the new one rather than rebinding it in place, while equal
     * items are treated as unchanged and not rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ComponentItem>() {
        override fun areItemsTheSame(oldItem: ComponentItem, newItem: ComponentItem) = newItem == oldItem
        override fun areContentsTheSame(oldItem: ComponentItem, newItem: ComponentItem) = newItem == oldItem
    }

    companion object {
        /**
         * A single callback instance serves every adapter instance because the class holds no
         * state.
         */
        private val DIFF_CALLBACK = ItemDiffCallback()
    }
}
