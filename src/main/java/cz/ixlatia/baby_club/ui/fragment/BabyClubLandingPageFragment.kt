/*
 * Shows the baby club landing screen: a toolbar plus a RecyclerView whose adapter gets this
 * fragment as its product, homepage, deeplink and pricing-variant callbacks, and gets handlers for
 * registration, membership cancel, child add and child delete. onCreateView inflates the layout
 * and stores the binding that onViewCreated and onViewReady later read, so it must run first. UI
 * state from LandingPageViewModel is observed and passed to success and error handlers. Cart
 * changes go through ProductCartViewModel in that view model's scope. Product rows load from a
 * flow that is turned into LiveData and remapped to view data.
 */
package cz.ixlatia.baby_club.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.h_2
import androidx.compose.animation.core.s_2
import androidx.compose.foundation.layout.t1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import cz.ixlatia.baby_club.viewModel.LandingPageViewModel
import cz.ixlatia.baby_club.viewModel.ProductCartViewModel
import cz.ixlatia.common.observeData
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.framework.base.ToolbarNavFragment
import cart.CartMapper
import androidx.viewbinding.ViewBindings
import app.analytics.ScreenId
import kotlinx.coroutines.launch
import deeplinks.DeeplinkClickListener
import androidx.lifecycle.toLiveData
import cz.ixlatia.baby_club.viewModel.onAddToCartClick
import cz.ixlatia.baby_club.viewModel.onRemoveFromCartClick
import product.toProductViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import tracking2.MonetizationInfo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.ui.binding4.BottomSheetBinding

class BabyClubLandingPageFragment :
    ToolbarNavFragment(),
    ProductListener,
    HomepageListener,
    DeeplinkClickListener,
    AbTestPricingVariantSource {

    private val babyClubViewModel: LandingPageViewModel by viewModel()
    private val landingViewModel: ProductCartViewModel by viewModel()
    private lateinit var binding: BottomSheetBinding

    /**
     * Built when the fragment is constructed, before any view exists; this fragment fills four
     * listener slots, and the function references route row actions to the private click handlers
     * below.
     */
    internal val adapter: BabyClubLandingAdapter =
        BabyClubLandingAdapter(this, this, this, ::onRegistrationClick, ::onRegCancelClick, ::onDeleteChildClick, ::onAddChildClick, this)
    /**
     * Resolved lazily on first use, so t1_2.m is not read until a link, product or cart click is
     * forwarded.
     */
    private val contentClickListener by lazy { t1_2.m }

    override fun openLink(link: String) {
        contentClickListener.onDeeplinkClick(link)
    }

    override fun onViewReady() {
        (binding.gripper as MaterialToolbar).title = getString(R.string.baby_club_text_title).replaceBrandNames()
        (binding.contentView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.contentView as RecyclerView).adapter = adapter

        // Each emitted state goes to s_2.I together with a success handler and an error toast
        // handler, both holding this fragment.
        babyClubViewModel.uiState.observe(viewLifecycleOwner) {
            s_2.I(this, it, LandingSuccessHandler(this), ErrorToastHandler(this))
        }
    }

    override fun getPricingVariant(): LiveData<PricingVariant> = babyClubViewModel.variant

    override fun onSectionRefresh() {}

    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo) {}

    override fun updateQuantity(
        productId: Long,
        monetizationInfo: MonetizationInfo,
        enabled: Boolean,
    ) {}

    override fun onProductRemoved(productId: Long) {}

    private fun onRegistrationClick() {
        // The guest check is turned into LiveData and observed with the view lifecycle, so the
        // navigation handler only gets the result while the view exists.
        babyClubViewModel.accountRepository.isGuestUser().toLiveData().observeData(viewLifecycleOwner, RegistrationNavigationHandler(this))
    }

    private fun onRegCancelClick() {
        // Launched in the view model's scope rather than the view's, so the call keeps running if
        // the view is destroyed partway through; child deletion below works the same way.
        babyClubViewModel.viewModelScope.launch {
            babyClubViewModel.onCancelMembershipClick()
        }
    }

    private fun onDeleteChildClick(id: Long) {
        babyClubViewModel.viewModelScope.launch {
            babyClubViewModel.deleteBaby(id)
        }
    }

    private fun onAddChildClick() {
        findNavController().navigate(AddChildAction())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_baby_club, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.recycler
        // Views are looked up in order, recycler then toolbar, and missingId is moved on before
        // each lookup so the exception names the first absent view. For example, if the recycler
        // is found but the toolbar is not, the message names the toolbar's resource.
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
        if (recycler != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                // binding is lateinit, so reading it in onViewCreated or onViewReady before this
                // assignment throws UninitializedPropertyAccessException.
                return BottomSheetBinding(6, recycler, view as ConstraintLayout, toolbar).also { binding = it }.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showMessage(message: String) {
        // The message text is forwarded as a deeplink. showDialog below opens the product by its
        // id and price id.
        contentClickListener.onDeeplinkClick(message)
    }

    override fun showDialog(data: ProductClickData) {
        contentClickListener.onProductClick(data.productId, data.priceId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.gripper as MaterialToolbar
        val navController = findNavController()
        // An empty top-level set makes every destination show the Up arrow. When the nav
        // controller has nothing to pop, the fallback hands the press to the activity's back
        // dispatcher and reports it as handled.
        toolbar.setupWithNavController(
            navController,
            AppBarConfiguration(
                emptySet(),
                fallbackOnNavigateUpListener = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    true
                },
            ),
        )
    }

    override fun loadProduct(info: ProductInfo): LiveData<Resource<ProductViewData>> {
        // The flow is collected in the cart view model's coroutine context. Each Resource keeps
        // its state while its payload becomes view data: a null payload stays null, and Error
        // keeps its source, message and type.
        return landingViewModel.productUseCases.getProductFlow(info.productId, categoryType = "normal")
            .asLiveData(landingViewModel.viewModelScope.coroutineContext)
            .map {
            when (it) {
                is Resource.Success -> Resource.Success(it.data?.let { data -> data.toProductViewData(null) })
                is Resource.Processing -> Resource.Processing(it.data?.let { data -> data.toProductViewData(null) })
                is Resource.Error -> Resource.Error(it.source, it.message, it.data?.let { data -> data.toProductViewData(null) }, it.type)
            }
        }
    }

    override fun openSheet(data: ProductRemoveData) {
        landingViewModel.viewModelScope.launch {
            // openSheet removes items from the cart and openDetail adds them, both passing the
            // product id, price id and count.
            landingViewModel.onRemoveFromCartClick(
                data.productId,
                data.priceId,
                data.count
            )
        }
    }

    override fun openDetail(data: ProductAddData) {
        landingViewModel.viewModelScope.launch {
            landingViewModel.onAddToCartClick(
                data.productId,
                data.priceId,
                data.count
            )
        }
    }

    override fun onItemSelected(data: ProductQuantityData) {
        // The quantity data is copied with priceId cleared and tagged with the baby club cart
        // source and dashboard screen id, then mapped to a DTO for onLinkClick.
        contentClickListener.onLinkClick(
            CartMapper.toDto(data.copy(priceId = null, cartSource = CartSource.BabyClub, screenId = ScreenId.BabyClubDashboard))
        )
    }

    companion object {
        const val INDEX = 0
    }
}
