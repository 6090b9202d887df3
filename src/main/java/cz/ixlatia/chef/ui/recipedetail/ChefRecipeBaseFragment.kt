/*
 * Base screen for a chef recipe: subclasses supply the view model and the recipe listener, and the
 * fragment wires them into a RecipeDetailAdapter. The fragment also serves that adapter as its
 * product, homepage and pricing-variant listener. The view model's recipe rows feed the list, and
 * its favourite state drives the toolbar heart through menu invalidation. Product taps, cart adds
 * and removals go to the view model or are passed on with this recipe as their cart source. The
 * view references are held only between onCreateView and onDestroyView.
 */
package cz.ixlatia.chef.ui.recipedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.s_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScreenId
import app.chef.recipe.ChefListItem
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import cart.CartMapper
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel.FavoriteState
import cz.ixlatia.chef.vm.RemoveProductFromCartAction
import cz.ixlatia.chef.vm.addProductToCart
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.framework.base.ToolbarNavFragment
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
 * A chef recipe's screen: the recipe's rows under the toolbar, each ingredient with a carousel of
 * the shop's products for it. A product put into or taken out of the cart from here is counted
 * for the recipe.
 */
abstract class ChefRecipeBaseFragment : ToolbarNavFragment(), ProductListener, HomepageListener, AbTestPricingVariantSource {

    /**
     * Supplied by the subclass; it is the source of the rows, the favourite state, the product
     * streams and the cart actions.
     */
    abstract val viewModel: ChefRecipeDetailViewModel

    abstract val recipeListener: ChefRecipeDetailFragment.RecipeListener

    /**
     * Set in onCreateView and cleared in onDestroyView, together with the adapter, so the fragment
     * does not keep an old view hierarchy between views.
     */
    private var recycler: RecyclerView? = null

    private var adapter: RecipeDetailAdapter? = null

    init {
        // the toolbar's heart
        hasMenu = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.screen_chef_recipe_detail, container, false)
        // Found here so that onViewCreated, which runs after this returns, can dereference it with
        // !!.
        recycler = view.findViewById(R.id.recycler)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar), navController(), null)
        // The fragment itself fills the adapter's three callback parameters, since it implements
        // ProductListener, HomepageListener and AbTestPricingVariantSource.
        val adapter = RecipeDetailAdapter(recipeListener, this, this, this)
        this.adapter = adapter
        recycler!!.adapter = adapter
        // The rows come with the recipe; while it loads or fails they stay as they were.
        viewModel.recipeItems.observe(viewLifecycleOwner) { resource -> resource.data?.let { adapter.submitList(it) } }
        // The heart shows the recipe's favourite state (none for the customer's own recipes).
        viewModel.favoriteState.observe(viewLifecycleOwner) { requireActivity().invalidateMenu() }
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chef_recipe_detail, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val state = viewModel.favoriteState.value
        menu.findItem(R.id.recipeFavorite)?.run {
            // Any other state, including null before the first value, hides the heart; the icon is
            // filled only for FAVORITE.
            isVisible = state == FavoriteState.FAVORITE || state == FavoriteState.NOT_FAVORITE
            setIcon(if (state == FavoriteState.FAVORITE) R.drawable.ic_menu_favorite_24dp else R.drawable.ic_menu_favorite_border_24dp)
        }
    }

    /** The heart toggles the recipe's favourite state. */
    override fun onMenuItemSelected(item: MenuItem) {
        // Other menu items are ignored here; the new favourite state comes back through the
        // favoriteState observer, which invalidates the menu.
        if (item.itemId == R.id.recipeFavorite) viewModel.subscribeToFavoriteState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recycler = null
        adapter = null
    }

    /** Brings the first ingredient's carousel to the top of the list. */
    fun scrollToIngredients() {
        // The result is -1 when no carousel row exists or the adapter is gone, which the check
        // below skips; offset 0 puts the found row at the top.
        val position = adapter?.currentList?.indexOfFirst { it is ChefListItem.IngredientsCarousel } ?: -1
        if (position >= 0) {
            (recycler?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Collected in the view model scope's context rather than the view's, and each Resource is
     * then mapped to product view data.
     */
    override fun loadProduct(productInfo: ProductInfo): LiveData<Resource<ProductViewData>> =
        viewModel.productDetailUseCase.getProductFlow(productInfo.productId, categoryType = "normal")
            .asLiveData(viewModel.viewModelScope.coroutineContext)
            .map { it.toProductViewResource() }

    override fun getPricingVariant(): LiveData<PricingVariant> = viewModel.controlLiveData

    override fun openDetail(data: ProductAddData) = viewModel.addProductToCart(data)

    override fun openSheet(data: ProductRemoveData) {
        // Launched in viewModelScope, so the removal continues when the fragment's view is
        // destroyed.
        viewModel.viewModelScope.launch { RemoveProductFromCartAction(viewModel, data)(this) }
    }

    override fun onItemSelected(data: ProductQuantityData) {
        // The price id is cleared and the cart source set to this recipe before mapping to a DTO;
        // nothing is sent while the target reference is null.
        s_2.h?.onLinkClick(
            CartMapper.toDto(data.copy(priceId = null, cartSource = CartSource.ChefRecipe(viewModel.recipeId), screenId = ScreenId.ChefRecipeDetail))
        )
    }

    override fun showDialog(data: ProductClickData) {
        s_2.h?.onProductClick(data.productId, data.priceId)
    }

    /**
     * This and the following callbacks are accepted without effect on this screen.
     */
    override fun showMessage(message: String) = Unit

    override fun onSectionRefresh() = Unit

    override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo, isClickOnPlusMinus: Boolean) = Unit

    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo) = Unit

    override fun onProductRemoved(productId: Long) = Unit
}
