/*
 * onViewReady sets the toolbar, registers one view-holder factory per PageSectionType on a shared
 * adapter, and then observes the view model's state to replace the rows. Product-list rows build a
 * ProductStoryAdapter that calls back into this fragment. The listener methods below send cart
 * changes to the view model's suspend functions in viewModelScope, and send links and product
 * clicks to t1_2.m. A call to t1_2.m is skipped when it is null.
 */
package cz.ixlatia.premium.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.foundation.layout.t1_2
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.landing.BannerVo
import app.landing.BenefitPrimaryVo
import app.landing.BenefitSecondaryVo
import app.landing.ButtonVo
import app.landing.DynamicLandingPageVo
import app.landing.HeaderVo
import app.landing.ProductListVo
import app.landing.TitleSubtitleVo
import app.list.BindingViewHolderFactory
import app.list.ItemIdAdapter
import app.sections.PageSectionType
import app.ui.binding.ItemBenefitSecondaryBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.premium.vm.DynamicLandingPageViewModel
import itembinding.TitleSubtitleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.ScreenId
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ProductStoryAdapter
import cart.CartMapper
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.premium.vm.addProductToCartSuspend
import cz.ixlatia.premium.vm.removeProductFromCartSuspend
import kotlinx.coroutines.launch
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import product.toProductViewResource
import tracking2.MonetizationInfo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * The premium landing page, the premium graph's start for non-members: the sections of
 * `premium/landing-page/structure` as rows; the button opens the membership when its link is the
 * premium page's own, else its link as the content's deep links do. The member prices' products are a carousel whose buttons put them in the cart.
 */
class DynamicLandingFragment : ToolbarNavFragment(), ProductListener, HomepageListener, AbTestPricingVariantSource {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val viewModel: DynamicLandingPageViewModel by viewModel()
    /**
     * Created with the fragment, so the same adapter instance serves each new view that
     * onViewReady sets up.
     */
    private val adapter = ItemIdAdapter()

    override fun getLayoutResId() = R.layout.screen_dynamic_landing

    override fun onViewReady() {
        val view = requireView()
        val toolbar = view.requireViewById<MaterialToolbar>(R.id.toolbar)
        // The string resource's brand names are replaced before it becomes the title.
        toolbar.title = getString(R.string.landing_toolbar_title).replaceBrandNames()
        setupToolbar(toolbar, navController(), null)
        // Each factory ties one section type to a layout and a bind step. The four text sections
        // share titleFactory and differ only in which fields fill the two lines; BENEFIT_PRIMARY
        // uses content as its second line.
        adapter.registerFactories(
            titleFactory<HeaderVo>(PageSectionType.HEADER) { it.title to it.subtitle },
            titleFactory<TitleSubtitleVo>(PageSectionType.TITLE_SUBTITLE) { it.title to it.subtitle },
            titleFactory<BannerVo>(PageSectionType.BANNER) { it.title to it.subtitle },
            titleFactory<BenefitPrimaryVo>(PageSectionType.BENEFIT_PRIMARY) { it.title to it.content },
            BindingViewHolderFactory<ItemBenefitSecondaryBinding, BenefitSecondaryVo>(
                PageSectionType.BENEFIT_SECONDARY, ItemBenefitSecondaryBinding::inflate,
            ) { binding, item, _, _ -> binding.content.text = item.content },
            BindingViewHolderFactory<ViewBinding, ProductListVo>(PageSectionType.PRODUCT_LIST, { inflater, parent ->
                val products = inflater.inflate(R.layout.list_item_landing_products, parent, false) as RecyclerView
                // The ViewBinding's root is the inflated RecyclerView, which the bind step casts
                // back.
                ViewBinding { products }
            }) { binding, item, _, _ ->
                val products = ProductStoryAdapter(this, this, null, this)
                (binding.root as RecyclerView).adapter = products
                // Each bind sets a fresh ProductStoryAdapter, so a recycled row never keeps the
                // previous item's product list.
                products.submitList(item.products.map { ProductInfo(it, null) })
            },
            BindingViewHolderFactory<ViewBinding, ButtonVo>(PageSectionType.BUTTON, { inflater, parent ->
                val button = inflater.inflate(R.layout.list_item_landing_button, parent, false) as MaterialButton
                // Same wrapping as the product list, with the MaterialButton as root.
                ViewBinding { button }
            }) { binding, item, _, _ ->
                (binding.root as MaterialButton).apply {
                    text = item.text
                    // The page's own link (premium, "Become a member") opens the membership's
                    // activation; any other link goes to the content's link handler.
                    setOnClickListener {
                        // The comparison is exact, so a link with any extra query or trailing
                        // slash goes to the link handler instead.
                        if (item.deeplink == "groceryapp://premium") navController().navigate(ToMembershipDefaultAction())
                        else t1_2.m?.onDeeplinkClick(item.deeplink)
                    }
                }
            },
        )
        // Attached only after all factories are registered, so the first items already have a
        // factory for their type.
        view.requireViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // asLiveData with viewLifecycleOwner collects only while the view is started. Each state
        // replaces the whole list with its sectionVos, and a state of another type fails the cast.
        viewModel.stateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            adapter.setItems((state as DynamicLandingPageVo).sectionVos)
        }
    }

    /**
     * texts picks the item's title and second line; the row layout and binding are the same for
     * every type passed in.
     */
    private fun <T : app.list.ListIdentifiable> titleFactory(type: PageSectionType, texts: (T) -> Pair<CharSequence?, CharSequence?>) =
        BindingViewHolderFactory<TitleSubtitleBinding, T>(type, { inflater: LayoutInflater, parent: ViewGroup ->
            val row = inflater.inflate(R.layout.list_item_result_title_subtitle, parent, false) as ConstraintLayout
            // The binding is built by hand from the row and the two views found by id.
            TitleSubtitleBinding(row, row.findViewById(R.id.subtitle), row.findViewById(R.id.title))
        }) { binding, item, _, _ ->
            val (title, subtitle) = texts(item)
            binding.title.show(title)
            binding.subtitle.show(subtitle)
        }

    /**
     * Sets the text before the visibility, so a recycled row also loses its old text. For example,
     * null or "" gives GONE and the line collapses, while "Save" gives VISIBLE.
     */
    private fun TextView.show(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The generic cast isn't checked at runtime; the observer reads each value as a
     * PricingVariant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPricingVariant(): LiveData<PricingVariant> = viewModel.stateLiveData as LiveData<PricingVariant>

    /**
     * Each call builds a new LiveData that runs the "normal" product flow in viewModelScope's
     * context and maps every value with toProductViewResource.
     */
    override fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>> =
        viewModel.productUseCase.getProductFlow(productInfo.productId, categoryType = "normal")
            .asLiveData(viewModel.viewModelScope.coroutineContext)
            .map { it.toProductViewResource() }

    override fun openDetail(data: ProductAddData) {
        // Launched in viewModelScope, so the cart change continues after the view is destroyed,
        // until the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.addProductToCartSuspend(data.productId, data.priceId, data.count) }
    }

    override fun openSheet(data: ProductRemoveData) {
        // Same scope as the add, so a removal also outlives the view.
        viewModel.viewModelScope.launch { viewModel.removeProductFromCartSuspend(data.productId, data.priceId, data.count) }
    }

    override fun onItemSelected(data: ProductQuantityData) {
        // The quantity data is copied with priceId cleared and the premium cart source and screen
        // id set, then converted by CartMapper before it is handed on.
        t1_2.m?.onLinkClick(
            CartMapper.toDto(data.copy(priceId = null, cartSource = CartSource.Premium, screenId = ScreenId.PremiumLandingPage))
        )
    }

    override fun showMessage(message: String) {
        // The message string is passed on as a deep link.
        t1_2.m?.onDeeplinkClick(message)
    }

    override fun showDialog(data: ProductClickData) {
        // Passes the product id and price id for the product click.
        t1_2.m?.onProductClick(data.productId, data.priceId)
    }

    /**
     * Nothing to refresh: the rows change only with the view model's state.
     */
    override fun onSectionRefresh() {}

    /**
     * Quantity, selection and removal callbacks are ignored on this screen.
     */
    override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo, isClickOnPlusMinus: Boolean) {}

    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo) {}

    override fun onProductRemoved(productId: Long) {}
}
