/*
 * Builds the product detail info screen as a single RecyclerView list. getItemViewType maps each
 * ProductDetailListItem subtype to a layout resource ID, and onCreateViewHolder inflates that
 * layout, checks its required child views and wraps them in a binding and a typed holder.
 * onBindViewHolder then casts the item at the position back to its subtype and fills the holder:
 * plain text rows, breadcrumb chips, expiration lines, two kinds of WebView rows, and nested lists
 * for allergens and nutrients. Clicks leave through the ProductFragmentCallbacks given to the
 * constructor, or through helper click listener objects that receive the adapter and the item.
 * Updates arrive through ListAdapter, whose diff callback treats any two items of the same
 * subclass as the same item.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.PosterChromeClient
import cz.ixlatia.app.ui.components.IngredientNameTextView
import cz.ixlatia.app.ui.product.ProductFragmentCallbacks
import cz.ixlatia.app.ui.product.SubCategorySelectListener
import cz.ixlatia.app.ui.utils.SelectorComparator
import cz.ixlatia.app.vm.product.ProductDetailListItem
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.LongClickConsumer
import cz.ixlatia.common.context
import cz.ixlatia.common.ellipsize
import cz.ixlatia.common.formatDate
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.domain.model.AllergenType
import cz.ixlatia.domain.model.NutrientValue
import cz.ixlatia.domain.model.product.Expiration
import app.recycler.decoration.GridSpacingDecoration
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import viewbinding.AllergensBinding
import app.ui.binding4.CardBinding
import app.ui.binding4.ConstraintHolderBinding
import app.ui.binding4.ContainerItemBinding
import app.ui.binding4.LabelCellBinding
import app.ui.binding4.LabelItemBinding
import app.ui.binding4.RadioOptionBinding
import app.ui.binding4.RecipeItemBinding
import app.ui.binding4.RecipeItemBinding2
import app.ui.binding4.SecondaryButtonItemBinding
import app.ui.binding4.SimpleLayoutBinding
import app.ui.binding4.ConstraintTextPairBinding
import app.ui.binding4.ListItemProductDetailDescriptionExpirationBinding
import app.ui.binding4.ToolbarBinding
import androidx.viewbinding.ViewBindings
import viewholder.SimpleViewHolder

/**
 * Items arrive through ListAdapter.submitList. DIFF_CALLBACK decides which rows are rebound after
 * each submission, and getItem(position) in the bind code reads from that submitted list.
 */
class ProductInfoAdapter(
    listener: ProductFragmentCallbacks
) : ListAdapter<ProductDetailListItem, ProductInfoAdapter.BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * Kept as a property so onCreateViewHolder can hand it to the category and ingredient holders.
     * It is the route by which breadcrumb and ingredient clicks reach the fragment.
     */
    val listener: ProductFragmentCallbacks = listener

    /**
     * The layout resource ID doubles as the view type. Every value returned here needs a matching
     * branch in onCreateViewHolder, which throws RuntimeException for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        // Ingredients choose their layout by nesting level. Level 0 gives the root layout; any
        // other level, for example 1 or 2, gives the sub layout.
        return when (val item = getItem(position)) {
            is ProductDetailListItem.AllergensItem -> R.layout.list_item_product_detail_composition_allergens
            is ProductDetailListItem.CategoryStructureItem -> R.layout.list_item_product_detail_description_category
            is ProductDetailListItem.CountryOfOriginItem -> R.layout.list_item_product_detail_description_country
            is ProductDetailListItem.DescriptionNormalItem -> R.layout.list_item_product_detail_description_desc_normal
            is ProductDetailListItem.DescriptionWebItem -> R.layout.list_item_product_detail_description_desc_web
            is ProductDetailListItem.ExpirationItem -> R.layout.list_item_product_detail_description_expiration
            is ProductDetailListItem.IngredientsWebItem -> R.layout.list_item_product_detail_composition_ingredients_web
            is ProductDetailListItem.NutrientsItem -> R.layout.list_item_product_detail_composition_nutrients
            is ProductDetailListItem.PharmacyInfoItem -> R.layout.list_item_product_detail_pharmacy
            is ProductDetailListItem.ShowMoreLessItem -> R.layout.list_item_product_detail_show_more_less
            is ProductDetailListItem.TitleItem -> R.layout.list_item_product_detail_title
            is ProductDetailListItem.IngredientItem -> if (item.level == 0) R.layout.list_item_product_ingredient_root else R.layout.list_item_product_ingredient_sub
        }
    }

    /**
     * Each branch casts the item at the position to the subtype that matches the holder class.
     * This works because the holder was created from the view type of that same item; if the two
     * mappings drift apart, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CountryViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.CountryOfOriginItem
                val code = data.countryCode
                // Only a code equal to CZ ignoring case, such as "cz", counts. A null code yields
                // false through the safe call, so the joined list of country names is shown
                // instead.
                val isCzechRepublic = code?.equals("CZ", ignoreCase = true) == true
                // Visibility is set both ways on every bind, because a recycled holder may still
                // show the state of a different country item.
                holder.binding.firstView.setVisibility(if (isCzechRepublic) View.VISIBLE else View.GONE)
                if (isCzechRepublic) {
                    // The language of the first configured locale and the code, which the check
                    // above proves non-null, build the Locale whose displayCountry is shown. In
                    // the other case the names are joined with a bare comma, for example "A,B".
                    val languageCode = holder.context.resources.configuration.locales[0].language
                    (holder.binding.secondView as AppCompatTextView).text = Locale(languageCode, code!!).displayCountry
                } else {
                    (holder.binding.secondView as TextView).text = TextUtils.join(",", data.countries.map { it.name })
                }
            }
            is CategoryViewHolder -> {
                // The container is cleared before chips are added, because a recycled holder still
                // holds the chips of the item it showed before.
                val data = getItem(position) as ProductDetailListItem.CategoryStructureItem
                (holder.binding.view as FlexboxLayout).removeAllViews()
                val inflater = LayoutInflater.from(holder.context)
                // Adds one chip per category in list order. An empty list leaves the container
                // empty.
                data.categories.forEach { category ->
                    val breadcrumbView = inflater.inflate(
                        R.layout.list_item_breadcrumb,
                        holder.binding.view as FlexboxLayout,
                        false
                    ) ?: throw NullPointerException("rootView")
                    // The breadcrumb layout's root is itself the text view. It therefore serves as
                    // both the root and the label of the LabelItemBinding.
                    val textView = breadcrumbView as AppCompatTextView
                    // This holder is built by hand rather than by a RecyclerView. It only bundles
                    // the chip binding with the click listener taken from the outer holder.
                    val view: CategoryViewHolder.BreadcrumbViewHolder = holder.BreadcrumbViewHolder(
                        LabelItemBinding(textView, textView, 0),
                        holder.onBreadcrumpClickListener
                    )

                    // The comparison uses equality, not the index. The first category gets the
                    // start background, and so does any later category equal to it.
                    if (data.categories[0] == category) {
                        view.itemView.setBackgroundResource(R.drawable.breadcrumb_ripple_start_background)
                    }

                    (view.binding.labelText as AppCompatTextView).text = category.name
                    (view.binding.labelText as AppCompatTextView).setOnClickListener {
                        // Reports the clicked category to the SubCategorySelectListener that the
                        // chip's holder carries.
                        view.onBreadcrumpClickListener.onSubCategorySelected(category)
                    }
                    // Storing the hand-made holder in the view's tag keeps it reachable from its
                    // chip.
                    view.itemView.tag = view
                    (holder.binding.view as FlexboxLayout).addView(view.itemView)
                }
            }
            is DescriptionViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.DescriptionNormalItem
                val description = holder.binding.content as AppCompatTextView
                // The variant ordinal selects the display mode. Ordinal 0 always shows the full
                // text. Ordinal 1 shows the full text when expanded and a shortened form
                // otherwise. Other ordinals set no text.
                when (data.productDetailVariant.ordinal) {
                    0 -> {
                        description.text = data.data
                    }
                    1 -> {
                        if (data.isExpanded) {
                            description.text = data.data
                        } else {
                            // The collapsed text goes through ellipsize with a limit of 200. A
                            // null description stays null through the safe call.
                            description.text = data.data?.ellipsize(200)
                        }
                    }
                }
            }
            is WebDescriptionViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.DescriptionWebItem
                // In this binding, the field named toolbar is used as the WebView and appBarLayout
                // as the shader view laid over it.
                val webView = holder.binding.toolbar as WebView
                val shader = holder.binding.appBarLayout
                // The HTML is loaded after a 250 ms delay. The layout params below are set
                // immediately, so the height is already fixed when the content loads.
                webView.postDelayed(
                    {
                        // The body HTML fills the template's single %s slot. During formatting
                        // each %% in the template becomes a single %, so "max-width: 100%%"
                        // becomes "100%".
                        val content = String.format(holder.htmlTemplate, data.data)
                        // The base URL is null. The text/html type and UTF-8 encoding agree with
                        // the charset declared in the template's meta tag.
                        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                    },
                    250
                )
                // Variant 0, and variant 1 when expanded, get full height (WRAP_CONTENT) with the
                // shader hidden. Collapsed variant 1 clips the WebView to 350 and shows the
                // shader. Other ordinals leave height and shader unchanged.
                when (data.productDetailVariant.ordinal) {
                    0 -> {
                        shader.hideView()
                        // New LayoutParams replace the old ones on every bind, so a holder
                        // recycled from a collapsed row does not keep its clipped height.
                        webView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    1 -> {
                        if (data.isExpanded) {
                            shader.hideView()
                            webView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            shader.show()
                            // 350 is passed straight as a pixel height, not converted from dp. The
                            // visible portion therefore depends on screen density.
                            webView.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                350
                            )
                        }
                    }
                }
            }
            is ProductInfoAdapter.ExpirationViewHolder -> {
                // The Expiration subtype decides which of the three text views get content and
                // visibility changes. Unknown changes nothing, so the views keep whatever an
                // earlier bind left.
                val expiration = (getItem(position) as ProductDetailListItem.ExpirationItem).expiration
                val meanDurability = holder.binding.txtExpirationMeanDurability
                val afterDelivery = holder.binding.txtExpirationAfterDelivery
                val description = holder.binding.txtDescription
                when (expiration) {
                    is Expiration.BestBefore -> {
                        // The best-before date is formatted with the dd.MM.yyyy pattern and
                        // inserted into the last-minute string.
                        meanDurability.text = holder.context.getString(
                            R.string.product_detail_composition_description_expiration_last_minute,
                            formatDate("dd.MM.yyyy", expiration.expirationDate)
                        )
                        // For best-before items, only the mean durability line is shown and the
                        // description is hidden. The after-delivery line's visibility is not
                        // touched on this path.
                        meanDurability.setVisibility(View.VISIBLE)
                        description.setVisibility(View.GONE)
                    }
                    is Expiration.Standard -> {
                        // The mean durability line is shown only when an average durability
                        // exists.
                        meanDurability.setVisibility(
                            if (expiration.avgDurability != null) View.VISIBLE else View.GONE
                        )
                        // A local copy lets the null check cover the value passed to toInt()
                        // below.
                        val avgDurability = expiration.avgDurability
                        if (avgDurability != null) {
                            // getQuantityString receives the same count, so the word for days
                            // follows the current locale's plural rules for that number. The
                            // string is then formatted with the count and that word.
                            with(holder.context.getString(
                                R.string.product_detail_composition_description_expiration_mean_durability_normal,
                                expiration.avgDurability,
                                holder.context.resources.getQuantityString(
                                    R.plurals.product_detail_expiration_days,
                                    avgDurability.toInt()
                                )
                            )) {
                                // Bold runs from the colon to just before the last character,
                                // because setSpan's end index is exclusive. For a 10-character
                                // string with the colon at index 3, characters 3 through 8 are
                                // bold and the last one is not.
                                SpannableString(this).apply {
                                    val start = this@with.indexOf(":")
                                    val end = this@with.length - 1
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        start,
                                        end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }.also { meanDurability.text = it }
                            }
                        }
                        // The minimum durability after delivery follows the same pattern: hidden
                        // when absent, otherwise filled with the count and its plural word.
                        afterDelivery.setVisibility(if (expiration.minDurability != null) View.VISIBLE else View.GONE)
                        val minDurability = expiration.minDurability
                        if (minDurability != null) {
                            afterDelivery.text = holder.context.getString(
                                R.string.product_detail_composition_description_expiration_after_delivery_normal,
                                expiration.minDurability,
                                holder.context.resources.getQuantityString(
                                    R.plurals.product_detail_expiration_days,
                                    minDurability.toInt()
                                )
                            )
                        }
                        // Standard expirations always get the fixed contact text here, but the
                        // description's visibility is not set on this path.
                        description.text = holder.context.getString(R.string.product_detail_composition_description_expiration_contact_normal)
                    }
                    // Unknown expirations bind nothing.
                    Expiration.Unknown -> {}
                }
            }
            is ProductInfoAdapter.PharmacyViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.PharmacyInfoItem
                val binding = holder.binding
                // The whole row is hidden when there is no URL.
                binding.root.setVisibility(if (data.url == null) View.GONE else View.VISIBLE)
                if (data.url != null) {
                    with(binding.recipeView as AppCompatTextView) {
                        // ORs the underline flag into the existing paint flags, so the other flags
                        // are kept.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // The tap is handled by a NutrientClickListener built from this adapter
                        // and the current item, so each bind attaches the item currently shown.
                        setOnClickListener(NutrientClickListener(this@ProductInfoAdapter, data))
                    }
                }
            }
            is ProductInfoAdapter.IngredientsWebViewHolder -> {
                // A null HTML body loads an empty string. Unlike the description row, this content
                // loads at once and is not wrapped in the template.
                val data = getItem(position) as ProductDetailListItem.IngredientsWebItem
                (holder.binding.manualOrderConfirmManualRadio as WebView).loadDataWithBaseURL(
                    null,
                    data.data ?: "",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            is ProductInfoAdapter.AllergensViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.AllergensItem
                // Allergens are split by type. An item whose type is neither CONTAINED nor
                // OPTIONAL appears in neither list.
                val contained = data.data.filter { item -> item.type == AllergenType.CONTAINED }
                with(holder.binding) {
                    // An empty contained list hides its RecyclerView, but the empty list is still
                    // submitted, which clears rows left from a previous bind.
                    containedList.setVisibility(if (contained.isEmpty()) View.GONE else View.VISIBLE)
                    holder.ingredientsContainedAdapter.submitList(contained)
                    // optionalGroup hides when there are no optional allergens, and the filtered
                    // list is then submitted to the optional adapter.
                    val optionals = data.data.filter { item -> item.type == AllergenType.OPTIONAL }.also {
                        this.optionalGroup.setVisibility(if (it.isEmpty()) View.GONE else View.VISIBLE)
                    }

                    holder.ingredientsOptionalAdapter.submitList(optionals)
                }
            }
            is ProductInfoAdapter.NutrientsViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.NutrientsItem
                // textBelow is used as the weight line showing the portion.
                val weight = holder.binding.textBelow as AppCompatTextView
                // With data present, the portion fills the weight text and the nutrients are
                // sorted and submitted. With null data both are cleared, so a recycled holder
                // shows nothing stale.
                data.data?.let { productNutrients ->
                    weight.text = holder.context.getString(
                        R.string.composition_ingredients_weight_formatted,
                        productNutrients.portion
                    )

                    // A missing nutrients collection becomes an empty list. The copy is mutable
                    // because Collections.sort sorts in place.
                    val nutrients = (productNutrients.nutrients?.values ?: emptyList()).toMutableList()
                    // This list of types is given to SelectorComparator along with 0 to order the
                    // nutrients.
                    val order = Arrays.asList(
                        NutrientValue.Type.Energy,
                        NutrientValue.Type.Fat,
                        NutrientValue.Type.Carbohydrate,
                        NutrientValue.Type.Protein,
                        NutrientValue.Type.Salt,
                        NutrientValue.Type.Fiber
                    )
                    // Collections.sort is stable, so nutrients the comparator ranks as equal keep
                    // their source order.
                    Collections.sort(nutrients, SelectorComparator(order, 0))
                    holder.nutrientsAdapter.submitList(nutrients)
                } ?: run {
                    weight.text = null
                    holder.nutrientsAdapter.submitList(emptyList())
                }
            }
            is ProductInfoAdapter.ShowMoreLessViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.ShowMoreLessItem
                with(holder.binding) {
                    // Label text and chevron follow the expanded flag. Expanded shows show-less
                    // with the top chevron; collapsed shows show-more with the bottom chevron.
                    if (data.isExpanded) {
                        label.text = holder.context.getText(R.string.show_less)
                        // The chevron goes in the end slot, and zero leaves the start, top and
                        // bottom slots without a drawable.
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_chevron_top_green, 0
                        )
                    } else {
                        label.text = holder.context.getText(R.string.show_more)
                        label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_chevron_bottom_green, 0
                        )
                    }
                    // Each bind installs a new NutrientToggleClickListener holding this item, so a
                    // click always refers to the item currently bound.
                    label.setOnClickListener(NutrientToggleClickListener(this@ProductInfoAdapter, data))
                }
            }
            is ConstraintNutrientViewHolder -> {
                val data = getItem(position) as ProductDetailListItem.IngredientItem
                // A click listener is set only when the item has a URL. Otherwise it is cleared,
                // because a recycled holder could still carry the listener of an earlier
                // ingredient.
                data.takeIf { it.hasUrl() }?.let {
                    (holder.binding.title as IngredientNameTextView).setOnClickListener {
                        // Sends the ingredient's URL to the listener through onTextSelected.
                        holder.onClickListener.onTextSelected(data.url)
                    }
                } ?: run {
                    (holder.binding.title as IngredientNameTextView).setOnClickListener(null)
                }

                (holder.binding.title as IngredientNameTextView).let { title ->
                    holder.bindIngredient(title, data)
                }

                (holder.binding.subtitle as AppCompatTextView).let { subtitle ->
                    IngredientViewHolder.bindSubtitle(subtitle, data)
                }
            }
            is PlainNutrientViewHolder -> {
                // Binds the same way as the root ingredient row, but through the sub layout's tag
                // and content fields.
                val data = getItem(position) as ProductDetailListItem.IngredientItem
                data.takeIf { it.hasUrl() }?.let {
                    (holder.binding.tag as IngredientNameTextView).setOnClickListener {
                        holder.onClickListener.onTextSelected(data.url)
                    }
                } ?: (holder.binding.tag as IngredientNameTextView).setOnClickListener(null)

                (holder.binding.tag as IngredientNameTextView).let { tag ->
                    holder.bindIngredient(tag, data)
                }

                (holder.binding.content as AppCompatTextView).let { content ->
                    IngredientViewHolder.bindSubtitle(content, data)
                }
            }
            is ProductInfoAdapter.TitleViewHolder -> (holder.binding.list as AppCompatTextView).setText((getItem(position) as ProductDetailListItem.TitleItem).titleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // with(listener) brings the callbacks into scope. The category and ingredient branches
        // also pass the listener explicitly to their holders.
        with(listener) {
            // Each branch inflates with attachToRoot false, because RecyclerView attaches item
            // views itself. It then looks up every required child and throws NullPointerException
            // naming the resource ID if one is missing.
            return when (viewType) {
                // DescriptionViewHolder
                R.layout.list_item_product_detail_description_desc_normal -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_description_desc_normal, parent, false).run {
                        val description = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.prodDetailDescription)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.prodDetailDescription)}")
                        // The layout root is cast to ConstraintLayout, so a layout whose root is
                        // another type fails here at creation time.
                        ContainerItemBinding(this as ConstraintLayout, description, 4).let { binding ->
                            DescriptionViewHolder(binding)
                        }
                    }
                }
                // WebDescriptionViewHolder
                R.layout.list_item_product_detail_description_desc_web -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_description_desc_web, parent, false).run {
                        val webView = ViewBindings.findChildViewById<WebView>(this, R.id.webView)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.webView)}")
                        val shader = ViewBindings.findChildViewById<View>(this, R.id.webViewShader)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.webViewShader)}")
                        // The shader and the WebView both go into the ToolbarBinding, whose fields
                        // the web description holder uses.
                        ToolbarBinding(this as ConstraintLayout, shader, webView, 1).let { binding ->
                            WebDescriptionViewHolder(binding)
                        }
                    }
                }
                // ExpirationViewHolder
                R.layout.list_item_product_detail_description_expiration -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_description_expiration, parent, false).run {
                        val description = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.txtDescription)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.txtDescription)}")
                        val afterDelivery = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.txtExpirationAfterDelivery)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.txtExpirationAfterDelivery)}")
                        val meanDurability = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.txtExpirationMeanDurability)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.txtExpirationMeanDurability)}")
                        ListItemProductDetailDescriptionExpirationBinding(this as ConstraintLayout, description, afterDelivery, meanDurability).let { binding ->
                            ExpirationViewHolder(binding)
                        }
                    }
                }
                // CategoryViewHolder
                R.layout.list_item_product_detail_description_category -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_description_category, parent, false).run {
                        val container = ViewBindings.findChildViewById<FlexboxLayout>(this, R.id.prodDetailDescCategoriesContainer)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.prodDetailDescCategoriesContainer)}")
                        // The category holder receives the listener so that breadcrumb clicks can
                        // reach the fragment.
                        ConstraintHolderBinding(this as ConstraintLayout, container, 1).let { binding ->
                            CategoryViewHolder(binding, listener)
                        }
                    }
                }
                // CountryViewHolder
                R.layout.list_item_product_detail_description_country -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_description_country, parent, false).run {
                        val flag = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.prodDetailDescCountryFlag)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.prodDetailDescCountryFlag)}")
                        val name = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.prodDetailDescCountryName)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.prodDetailDescCountryName)}")
                        SimpleLayoutBinding(this as ConstraintLayout, flag, name, 1).let { binding ->
                            CountryViewHolder(binding)
                        }
                    }
                }
                // PharmacyViewHolder
                R.layout.list_item_product_detail_pharmacy -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_pharmacy, parent, false).run {
                        val downloadLeaflet = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.downloadLeaflet)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.downloadLeaflet)}")
                        RecipeItemBinding2(2, downloadLeaflet, this as ConstraintLayout).let { binding ->
                            PharmacyViewHolder(binding)
                        }
                    }
                }
                // IngredientsWebViewHolder
                R.layout.list_item_product_detail_composition_ingredients_web -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_composition_ingredients_web, parent, false).run {
                        val webView = ViewBindings.findChildViewById<WebView>(this, R.id.webView)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.webView)}")
                        RadioOptionBinding(this as ConstraintLayout, webView, 0).let { binding ->
                            IngredientsWebViewHolder(binding)
                        }
                    }
                }
                // AllergensViewHolder
                R.layout.list_item_product_detail_composition_allergens -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_composition_allergens, parent, false).run {
                        val containedList = ViewBindings.findChildViewById<RecyclerView>(this, R.id.allergensContainedList)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.allergensContainedList)}")
                        val optionalList = ViewBindings.findChildViewById<RecyclerView>(this, R.id.allergensOptionalList)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.allergensOptionalList)}")
                        val optionalGroup = ViewBindings.findChildViewById<Group>(this, R.id.optionalGroup)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.optionalGroup)}")
                        // optionalTitle is only checked for presence. The binding does not keep a
                        // reference to it.
                        ViewBindings.findChildViewById<TextView>(this, R.id.optionalTitle)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.optionalTitle)}")
                        AllergensBinding(this as ConstraintLayout, containedList, optionalList, optionalGroup).let { binding ->
                            AllergensViewHolder(binding)
                        }
                    }
                }
                // NutrientsViewHolder
                R.layout.list_item_product_detail_composition_nutrients -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_composition_nutrients, parent, false).run {
                        val nutrientsList = ViewBindings.findChildViewById<RecyclerView>(this, R.id.nutrientsList)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.nutrientsList)}")
                        val nutrientsWeight = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.nutrientsWeight)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.nutrientsWeight)}")
                        SecondaryButtonItemBinding(1, nutrientsList, this as ConstraintLayout, nutrientsWeight).let { binding ->
                            NutrientsViewHolder(binding)
                        }
                    }
                }
                // ShowMoreLessViewHolder
                R.layout.list_item_product_detail_show_more_less -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_show_more_less, parent, false).run {
                        val button = ViewBindings.findChildViewById<TextView>(this, R.id.buttonExpendCollapse)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.buttonExpendCollapse)}")
                        LabelCellBinding(this as ConstraintLayout, button, 1).let { binding ->
                            ShowMoreLessViewHolder(binding)
                        }
                    }
                }
                // ConstraintNutrientViewHolder
                R.layout.list_item_product_ingredient_root -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_ingredient_root, parent, false).run {
                        val name = ViewBindings.findChildViewById<IngredientNameTextView>(this, R.id.ingredientName)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ingredientName)}")
                        val value = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.ingredientValue)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ingredientValue)}")
                        // The root ingredient holder receives the adapter's listener for URL
                        // clicks.
                        ConstraintTextPairBinding(this as ConstraintLayout, value, name, 1).let { binding ->
                            ConstraintNutrientViewHolder(binding, this@ProductInfoAdapter.listener)
                        }
                    }
                }
                // PlainNutrientViewHolder
                R.layout.list_item_product_ingredient_sub -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_ingredient_sub, parent, false).run {
                        val name = ViewBindings.findChildViewById<IngredientNameTextView>(this, R.id.ingredientName)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ingredientName)}")
                        val value = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.ingredientValue)
                            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ingredientValue)}")
                        // The sub ingredient holder receives the same listener as the root
                        // ingredient holder.
                        CardBinding(3, value, this as ConstraintLayout, name).let { binding ->
                            PlainNutrientViewHolder(binding, this@ProductInfoAdapter.listener)
                        }
                    }
                }
                // TitleViewHolder
                R.layout.list_item_product_detail_title -> {
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_title, parent, false).run {
                        // The inflate result is checked for null before the root is treated as the
                        // title text view.
                        if (this == null) {
                            throw NullPointerException("rootView")
                        }
                        // The title layout's root is the text view itself, so it fills both the
                        // root and the text slot of the binding.
                        val title = this as AppCompatTextView
                        RecipeItemBinding(title, title, 0).let { binding ->
                            TitleViewHolder(binding)
                        }
                    }
                }
                else -> {
                    // Reached only when getItemViewType returns a layout that has no branch here.
                    throw RuntimeException("Unsupported viewType: $viewType")
                }
            }
        }
    }

    /**
     * Sealed base for the holders this adapter creates, so onBindViewHolder can dispatch on the
     * concrete holder type.
     */
    sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Owns the breadcrumb container. Its chips are rebuilt on every bind.
     */
    class CategoryViewHolder(
        val binding: ConstraintHolderBinding,
        onBreadcrumpClickListener: ProductFragmentCallbacks
    ) : BaseViewHolder(binding.root) {
        /**
         * Stored as SubCategorySelectListener, the narrower interface that breadcrumb clicks use.
         */
        val onBreadcrumpClickListener: SubCategorySelectListener = onBreadcrumpClickListener

        /**
         * Inner class, so each breadcrumb holder belongs to the category holder that built it. It
         * uses the chip's text view as its item view.
         */
        inner class BreadcrumbViewHolder(
            val binding: LabelItemBinding,
            val onBreadcrumpClickListener: SubCategorySelectListener
        ) : SimpleViewHolder(binding.labelText as AppCompatTextView)
    }

    /**
     * Holds only its binding; the adapter's bind branch does all the work.
     */
    inner class CountryViewHolder(val binding: SimpleLayoutBinding) : BaseViewHolder(binding.root)

    inner class DescriptionViewHolder(val binding: ContainerItemBinding) : BaseViewHolder(binding.root)

    /**
     * JavaScript is enabled for the description HTML, and the matching lint warning is suppressed
     * on the class.
     */
    @SuppressLint("SetJavaScriptEnabled")
    class WebDescriptionViewHolder(val binding: ToolbarBinding) : BaseViewHolder(binding.root) {
        /**
         * The WebView is configured once per holder at creation, not on each bind.
         */
        init {
            (binding.toolbar as WebView).apply {
                settings.javaScriptEnabled = true
                setBackgroundColor(DEFAULT_FLAGS)
                // ScriptPaddingWebViewClient becomes the page client, and PosterChromeClient is
                // built from the holder's context.
                webViewClient = ScriptPaddingWebViewClient()
                webChromeClient = PosterChromeClient(this@WebDescriptionViewHolder.context)
                setOnLongClickListener(LongClickConsumer())
            }
        }

        companion object {
            const val DEFAULT_FLAGS = 0
        }

        /**
         * Format string with one %s slot for the body. Literal percent signs in it must stay
         * written as %%, or String.format will misread them.
         */
        val htmlTemplate: String = "<html>" +
                "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\"><meta http-equiv=\"Content-Type\"" +
                " content=\"text/html; charset=UTF-8\"/>" +
                "<style>body {background-color: #fff !important; line-height: 1.6em;}img {max-width: 100%% !important; height: auto !important}</style>" +
                "</head>" +
                "<body>%s</body>" +
                "</html>"
    }

    inner class ExpirationViewHolder(val binding: ListItemProductDetailDescriptionExpirationBinding) : BaseViewHolder(binding.root)

    @SuppressLint("SetJavaScriptEnabled")
    inner class IngredientsWebViewHolder(val binding: RadioOptionBinding) : BaseViewHolder(binding.root) {
        /**
         * Configured once per holder: JavaScript enabled, PaddingWebViewClient as the page client,
         * and LongClickConsumer as the long-click listener.
         */
        init {
            (binding.manualOrderConfirmManualRadio as WebView).apply {
                settings.javaScriptEnabled = true
                webViewClient = PaddingWebViewClient()
                setOnLongClickListener(LongClickConsumer())
            }
        }
    }

    /**
     * Each allergen holder owns two child adapters. They are attached once in init and refilled
     * through submitList on every bind.
     */
    inner class AllergensViewHolder(val binding: AllergensBinding) : BaseViewHolder(binding.root) {
        val ingredientsContainedAdapter: AllergenAdapter = AllergenAdapter()
        val ingredientsOptionalAdapter: AllergenAdapter = AllergenAdapter()

        init {
            binding.containedList.adapter = ingredientsContainedAdapter
            binding.optionalList.adapter = ingredientsOptionalAdapter
        }
    }

    /**
     * The nested nutrient grid is configured once here: spacing, dividers, span sizes and the
     * adapter. Each bind only submits a new list.
     */
    inner class NutrientsViewHolder(val binding: SecondaryButtonItemBinding) : BaseViewHolder(binding.root) {
        val nutrientsAdapter: NutrientAdapter = NutrientAdapter()

        init {
            (binding.button as RecyclerView).apply {
                // GridSpacingDecoration takes the spacing dimension converted to pixels, plus the
                // value 7.
                addItemDecoration(
                    GridSpacingDecoration(
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.composition_nutrient_spacing),
                        7
                    )
                )

                // The divider decoration uses the same spacing dimension and has drawAfterLast
                // turned off.
                addItemDecoration(
                    DividerDecoration(binding.root.context, 1, R.dimen.composition_nutrient_spacing).apply {
                        drawAfterLast = false
                    }
                )

                (layoutManager as? GridLayoutManager)?.spanSizeLookup = NutrientSpanSizeLookup(this@NutrientsViewHolder)
                // The span size lookup above is applied only when the layout manager is a
                // GridLayoutManager. setHasFixedSize(true) tells RecyclerView that adapter changes
                // do not alter its own size.
                setHasFixedSize(true)
                adapter = nutrientsAdapter
            }
        }
    }

    inner class PharmacyViewHolder(val binding: RecipeItemBinding2) : BaseViewHolder(binding.root)

    inner class ShowMoreLessViewHolder(val binding: LabelCellBinding) : BaseViewHolder(binding.root)

    inner class TitleViewHolder(val binding: RecipeItemBinding) : BaseViewHolder(binding.root)

    /**
     * Items count as the same when they share a subclass. Any two IngredientItem rows therefore
     * match each other, so differences between ingredients show up as content changes and rebinds
     * rather than moves.
     */
    class DiffCallback : DiffUtil.ItemCallback<ProductDetailListItem>() {
        override fun areItemsTheSame(oldItem: ProductDetailListItem, newItem: ProductDetailListItem): Boolean =
            oldItem.javaClass == newItem.javaClass

        /**
         * Relies on each item's equals. Rows whose new item is equal to the old one are not
         * rebound.
         */
        override fun areContentsTheSame(oldItem: ProductDetailListItem, newItem: ProductDetailListItem): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * One shared callback instance, passed to the ListAdapter constructor.
         */
        val DIFF_CALLBACK = DiffCallback()
    }
}
