/*
 * Inflates the category screen and ties the CategoryViewModel's state to it. The detail sets the
 * toolbar title and the ui state's content feeds the CategoryListAdapter, while the sort dialog's
 * result and the filter sheets' settings flow back into the view model. The fragment is the
 * adapter's data source and listener, so rows load their products, boxes, headers and teasers by
 * calling it, and it delegates those calls to the view model. The filter row reuses the onFilter
 * callbacks: apply and dismiss open filter sheets, and reset leads to the sort dialog.
 */
package cz.ixlatia.app.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryListAdapter
import app.adapters.CategoryPagerAdapter
import app.category.CategoryBasic
import app.category.CategoryBeltDataVo
import app.category.CategoryListItem
import app.homepage.AbTestPricingVariantSource
import app.homepage.ImpressionIdSource
import cz.ixlatia.app.AppDirections
import cartdata.buildCartUri
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import tracking2.MonetizationInfo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.abtest.PricingVariantEnum
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.app.vm.categories.removeProductFromCartAction
import cz.ixlatia.app.vm.categories.getInfoBox
import cz.ixlatia.app.vm.categories.getLastMinuteHeader
import cz.ixlatia.app.vm.categories.getSellerFooter
import cz.ixlatia.app.vm.categories.getSellerHeader
import cz.ixlatia.app.vm.categories.getTeaser
import cz.ixlatia.app.vm.categories.loadSortSettings
import datasource.CategoryDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import cz.ixlatia.app.ui.sort.SortSetBundler
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.domain.common.toOptional
import product.data.ProductViewData
import product.toProductViewData
import app.ui.binding4.ScreenCategoryBinding
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.vm.categories.CategoryViewModel
import cz.ixlatia.app.vm.filter.FilterKey
import cz.ixlatia.app.vm.filter.FilterViewModel
import com.sezamo.app.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import cz.ixlatia.framework.showSnackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The category screen (graph destination `category`): a category's sub-category tabs, each page a
 * [CategoryTabFragment], and the category's own list.
 */
class CategoryFragment : DeepLinkFragment(), CategoryListView, CategoryDataSource, AbTestPricingVariantSource, ImpressionIdSource {
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated's non-null assertions rely
     * on that order; later callbacks use safe calls.
     */
    var binding: ScreenCategoryBinding? = null

    /**
     * Parsed once, on first read. requireArguments throws if the fragment was created without
     * arguments.
     */
    val args: CategoryFragmentArgs by lazy { CategoryFragmentArgs.fromBundle(requireArguments()) }

    /** The category's detail, sub-categories and rows, loaded for the navigation arguments. */
    val categoryViewModel: CategoryViewModel by viewModel()

    /** The filter sheets' view model, shared with them through the activity. */
    val filterViewModel: FilterViewModel by activityViewModel()

    /** Where the screen's links and dialogs navigate to. */
    val navigator: NavController
        get() = resolveNavController()

    /**
     * Keeps the binding for the view's lifetime and returns its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScreenCategoryBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up navigation from the toolbar uses the host's controller, not the navigator property.
        setupToolbarNavigation(binding!!.toolbar, NavHostFragment.findNavController(this))
        // Only a detail that carries data changes the title. A processing or failed load without
        // data keeps the title already shown.
        categoryViewModel.categoryDetailLiveData.observe(viewLifecycleOwner) { detail ->
            detail.data?.let { binding?.toolbar?.title = it.name }
        }
        // Built once per view. showFilterInEmptyState is read from the state at this moment, so
        // later changes to it never reach the adapter. The fragment fills four of the adapter's
        // arguments.
        binding!!.list.adapter = CategoryListAdapter(
            this, this, categoryViewModel.uiStateFlow.value.showFilterInEmptyState,
            RecyclerView.RecycledViewPool(), this, this
        )
        // the category's rows: its products and the components between them
        categoryViewModel.uiStateFlow.map { it.content }.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { content ->
            content.data?.let { (binding?.list?.adapter as? CategoryListAdapter)?.submitList(it) }
        }
        // the sort chosen in the sort dialog becomes the list's sort
        observeResult(SortSetBundler(), NavHostFragment.findNavController(this)) { sortSet ->
            categoryViewModel.uiStateFlow.update { it.copy(selectedSort = sortSet.selectedSort.toOptional()) }
        }
        // a category message is shown once, as a dialog whose links open in the web screen
        categoryViewModel.uiStateFlow.map { it.categoryMessage }.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { event ->
            event.handleIfNotHandled(CategoryMessageObserver(this))
        }
    }

    /**
     * The view goes, but the fragment may live on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the destroyed view isn't held.
        binding = null
    }

    /** Brings the tab or list row of the given sub-category into view. */
    fun scrollToCategory(categoryId: Long) {
        // Without a view, nothing scrolls.
        val binding = binding ?: return
        // A missing pager adapter or an unknown id gives -1 and leaves the tabs as they are. For
        // example, tabs for ids 5 and 9 with categoryId 9 give position 1.
        val tabPosition = (binding.pager.adapter as? CategoryPagerAdapter)?.categories?.indexOfFirst { it.id == categoryId } ?: -1
        if (tabPosition >= 0) {
            // The pager jumps without animation. The tab is selected separately so the tab row
            // matches the page.
            binding.pager.setCurrentItem(tabPosition, false)
            binding.tabs.getTabAt(tabPosition)?.select()
        }
    }

    override fun showMessage(message: String) {
        // requireView throws if this is called while the fragment has no view.
        requireView().showSnackbar(message)
    }

    override fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>> {
        // The view model's promotion products are taken as ProductListData and converted into view
        // data tagged with the row's impression id.
        @Suppress("UNCHECKED_CAST")
        val products = categoryViewModel.getPromotionProducts(productInfo.productId, productInfo.promotionType) as LiveData<Resource<ProductListData>>
        // The state is kept: Success stays Success, Processing stays Processing, and Error keeps
        // its source, message and type. In each case the data is null when the list had none.
        return products.map { result ->
            val data = result.data?.toProductViewData(productInfo.impressionId)
            when (result) {
                is Resource.Success -> Resource.Success(data)
                is Resource.Processing -> Resource.Processing(data)
                is Resource.Error -> Resource.Error(result.source, result.message, data, result.type)
            }
        }
    }

    override fun getPricingVariant(): LiveData<PricingVariantEnum> = categoryViewModel.experimentLiveData

    /**
     * The impression id of the first matching product in the current state, or null when no
     * product matches.
     */
    override fun getImpressionId(productId: Long): String? =
        categoryViewModel.uiStateFlow.value.impressionIds.find { it.productId == productId }?.impressionId

    override val messageBox: LiveData<Resource<CatComponent.MessageBox>>?
        get() = categoryViewModel.getMessageBoxLiveData()

    override fun getInfoBox(state: CategoryListItem.InfoBox): LiveData<Resource<CatComponent.InfoBox>>? = categoryViewModel.getInfoBox(state)

    override fun getLastMinuteHeader(state: CategoryListItem.LastMinuteHeader): LiveData<Resource<CatComponent.LastMinuteHeader>>? =
        categoryViewModel.getLastMinuteHeader(state)

    override fun getSellerHeader(header: CategoryListItem.SellerHeader): LiveData<Resource<CatComponent.SellerHeader?>>? = categoryViewModel.getSellerHeader(header)

    override fun getSellerFooter(footer: CategoryListItem.SellerFooter): LiveData<Resource<CatComponent.SellerFooter?>>? = categoryViewModel.getSellerFooter(footer)

    /**
     * This screen supplies no category banners, sales banners or category belts; the adapter gets
     * null for each.
     */
    override fun getCategoryBanners(categoryId: Long): LiveData<Resource<CatComponent.PromotionBanners?>>? = null

    override fun getSalesBanners(): LiveData<Resource<CatComponent.PromotionBanners?>>? = null

    override fun getCategory(categoryId: Long?, categoryType: String): LiveData<Resource<CategoryBeltDataVo>>? = null

    override fun getTeaser(teaser: CategoryListItem.CategoryTeaser): LiveData<Resource<CatComponent.CategoryTeaser>>? = categoryViewModel.getTeaser(teaser)

    /**
     * Adds the product to the cart through the view model.
     */
    override fun openDetail(productAddData: ProductAddData) = categoryViewModel.addProductToCart(productAddData)

    /**
     * Runs in the view model's scope, so the removal goes on even if the view is destroyed
     * meanwhile.
     */
    override fun openSheet(productRemoveData: ProductRemoveData) {
        categoryViewModel.viewModelScope.launch { categoryViewModel.removeProductFromCartAction(productRemoveData) }
    }

    override fun showDialog(productAddData: ProductClickData) {
        val direction = AppDirections.ToProductDetailDirections(productAddData.productId)
        // The price id becomes the sale id. Without one, the detail opens with no sale.
        productAddData.priceId?.let { direction.setSaleId(it.toLong()) }
        navigator.navigate(direction)
    }

    override fun onItemSelected(quantityData: ProductQuantityData) {
        // Opens the cart link built from the quantity data. When no link can be built, nothing
        // happens.
        quantityData.buildCartUri()?.let { openDeepLink(true, it) }
    }

    /**
     * Sub-category taps and id changes only scroll this screen; neither navigates.
     */
    override fun onCategoryItemClick(categoryBasic: CategoryBasic) = scrollToCategory(categoryBasic.id)

    override fun onCategoryIdChanged(categoryId: Long) = scrollToCategory(categoryId)

    /**
     * The action is opened as a deep link, and the target is ignored.
     */
    override fun onTextPair(action: String, target: String?) = handleDeepLink(action)

    override fun onTextAction(action: String) = handleDeepLink(action)

    /**
     * These callbacks are left empty; this screen does nothing on them.
     */
    override fun onSectionRefresh() {}
    override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo?, isClickOnPlusMinus: Boolean) {}
    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) {}
    override fun onProductRemoved(productId: Long) {}
    /** The filter row's filter chip: opens the filter sheet for this category. */
    override fun onFilterApply() = openFilterSheet(R.id.filterCategoryDialog)
    /**
     * Clearing has no effect on this screen.
     */
    override fun onFilterClear() {}
    /** The filter row's category chip: opens the sheet of the sub-category filters. */
    override fun onFilterDismiss() = openFilterSheet(R.id.categoryFilterCategoryDialog)

    /** The sheet filters this category; the selection it confirms becomes the category's filter. */
    private fun openFilterSheet(destination: Int) {
        // Set before navigating so the sheet works on this category's filter.
        filterViewModel.filterKey = FilterKey.FilterCategoryKey(args.categoryId, args.type)
        // Drops the observer left by an earlier opening, so a reopened sheet doesn't update the
        // category twice. It removes every observer this view owner had on filterSettings.
        filterViewModel.filterSettings.removeObservers(viewLifecycleOwner)
        // Each setting the sheet emits becomes the category's filter.
        filterViewModel.filterSettings.observe(viewLifecycleOwner) { categoryViewModel.updateFilterSettings(it) }
        navigator.navigate(destination)
    }
    /** The filter row's sort chip: loads the category's sorts, then opens the sort dialog with them. */
    override fun onFilterReset() {
        // Starts loading the sorts; detailState is then watched for the result.
        categoryViewModel.loadSortSettings()
        val settings = categoryViewModel.detailState
        // An anonymous observer, so it can remove itself. It stays while SortResourceObserver
        // returns true and detaches the first time it returns false.
        settings.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Resource<app.category.SortSettings>> {
            override fun onChanged(value: Resource<app.category.SortSettings>) {
                if (!SortResourceObserver(this@CategoryFragment, args.categoryId, "category")(value)) settings.removeObserver(this)
            }
        })
    }
    /**
     * More callbacks that this screen leaves empty.
     */
    override fun onFilterSelected(filterSelectedOption: FilterSelectedOption) {}
    override fun onSellerFooterClick(footer: CatComponent.SellerFooter.Footer) {}
    override fun onMessageBoxClick(item: CatComponent.MessageBox.Item) {}
    override fun onCategoryAction(name: String, position: Int, id: Long?) {}
    override fun onCategorySelected(position: Int, id: Long?) {}
    override fun onQuantityChanged(productId: Long?, quantity: Int?) {}
    override fun onProductUpdated(quantity: Int?, productId: Long?, productType: String?) {}
}
