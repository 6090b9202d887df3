/*
 * Hosts a bottom-navigation screen around a nested navigation host and routes taps from several
 * content listeners to navigation targets. At construction, four init blocks install one
 * ContentNavigationListener each into shared fields on s_2, n_2, f0_2 and t1_2, so clicks raised
 * there call back into the most recently constructed instance. Deeplinks follow a round trip:
 * handleLink posts the URI to PaymentUriViewModel, the uriResult observer set up in onViewCreated
 * receives it, and navigateToUri tries the outer controller first and then the nested one.
 * onViewCreated also wires the bottom bar to the nested controller and keeps the cart badge in
 * step with the cart count.
 */
package cz.ixlatia.app.ui.content

import android.Manifest
import cartdata.buildCartUri
import cart.CartMapper
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.core.n_2
import androidx.compose.animation.core.s_2
import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.app.ui.utils.NavigationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.sezamo.app.R

import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.ProductQuantity
import cz.ixlatia.common.registerPermissionLauncher
import cz.ixlatia.common.requestPermissions
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.model.Sort

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding4.BottomNavBinding
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import navigation.ContentNavigationListener

import kotlin.jvm.internal.f0_2

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Relies on the inherited navController for the outer graph and keeps currentNavController for the
 * nested host inside its own layout.
 */
class ContentFragment : NavigationFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which keeps the fragment from holding
     * on to a destroyed view hierarchy.
     */
    var binding: BottomNavBinding? = null
    /**
     * Assigned in onViewCreated; navigateToUri reads it, so reaching that method earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentNavController: NavHostController

    private val mainViewModel by activityViewModel<IxlatiaViewModel>()
    private val cartViewModel by activityViewModel<PaymentUriViewModel>()

    /**
     * Created as a property initializer, so the launcher already exists when onCreate passes it to
     * requestPermissions.
     */
    private val notificationPermissionLauncher = registerPermissionLauncher(fragment = this)

    /**
     * Each init block runs at construction, in declaration order, and overwrites the listener any
     * earlier instance stored in the same shared field.
     */
    init {
        s_2.h = object : ContentNavigationListener {
            override fun onCategoryClick(categoryId: Long) {
                // The resulting URI carries the category id and a RECOMMENDED sort, both as
                // strings; this sort parameter is what sets this listener's category handling
                // apart from the n_2 one.
                val navigateDeeplink = DeeplinkRegistry.createByType(
                    2,
                    mapOf(
                        QueryParam.CATEGORY_ID to categoryId.toString(),
                        QueryParam.SORT to Sort.RECOMMENDED.toString(),
                    )
                )?.uri
                // createByType may return null, in which case the click is dropped; otherwise
                // navigation runs with withExit false.
                if (navigateDeeplink != null) {
                    navigateToUri(false, navigateDeeplink)
                }
            }

            override fun onLinkClick(link: ProductQuantity) {
                openLink(link)
            }

            // The sale id goes into the directions only when present, so a null saleId leaves that
            // argument unset.
            override fun onProductClick(ean: Long, saleId: Long?) {
                AppDirections.ToProductDetailDirections(ean)
                    .apply { saleId?.let { setSaleId(it) } }
                    .let(navController::navigate)
            }

            // Every voucher tap opens the online vouchers destination with its type fixed to
            // "premium".
            override fun onVouchersClick() {
                navController.navigate(
                    R.id.actionToOnlineVouchers,
                    bundleOf(
                        "onlineVoucherType" to "premium"
                    )
                )
            }

            override fun onDeeplinkClick(link: String) {
                handleLink(link)
            }

            override fun onUrlClick(url: String) {
                navController.navigate(
                    AppNavDirections.ActionToWeb(
                        url,
                    )
                )
            }
        }
    }

    /**
     * Same callbacks as the s_2 listener, except that category clicks build the URI from the
     * category id alone, without a sort parameter.
     */
    init {
        n_2.i = object : ContentNavigationListener {
            override fun onDeeplinkClick(link: String) {
                handleLink(link)
            }

            // For category 42, for example, the query map holds only CATEGORY_ID to "42".
            override fun onCategoryClick(categoryId: Long) {
                val navigateDeeplink = DeeplinkRegistry.createByType(
                    2,
                    mapOf(
                        QueryParam.CATEGORY_ID to categoryId.toString(),
                    )
                )?.uri
                if (navigateDeeplink != null) {
                    navigateToUri(false, navigateDeeplink)
                }
            }

            override fun onLinkClick(link: ProductQuantity) {
                openLink(link)
            }

            override fun onProductClick(ean: Long, saleId: Long?) {
                AppDirections.ToProductDetailDirections(ean)
                    .apply { saleId?.let { setSaleId(it) } }
                    .let(navController::navigate)
            }

            override fun onVouchersClick() {
                navController.navigate(
                    R.id.actionToOnlineVouchers,
                    bundleOf(
                        "onlineVoucherType" to "premium"
                    )
                )
            }

            override fun onUrlClick(url: String) {
                navController.navigate(
                    AppNavDirections.ActionToWeb(
                        url,
                    )
                )
            }
        }
    }

    /**
     * Here category clicks go through the deeplink path rather than straight to navigateToUri.
     */
    init {
        f0_2.f = object : ContentNavigationListener {
            override fun onCategoryClick(categoryId: Long) {
                val navigateDeeplink = DeeplinkRegistry.createByType(
                    2,
                    mapOf(
                        QueryParam.CATEGORY_ID to categoryId.toString(),
                    )
                )
                // The URI's string form is passed to onDeeplinkClick, so it is parsed again by
                // DeeplinkRegistry.createFromUrl in handleLink and then travels through the view
                // model.
                onDeeplinkClick((navigateDeeplink?.uri).toString())
            }

            override fun onDeeplinkClick(link: String) {
                handleLink(link)
            }

            override fun onLinkClick(link: ProductQuantity) {
                openLink(link)
            }

            override fun onProductClick(ean: Long, saleId: Long?) {
                AppDirections.ToProductDetailDirections(ean)
                    .apply { saleId?.let { setSaleId(it) } }
                    .let(navController::navigate)
            }

            override fun onVouchersClick() {
                navController.navigate(
                    R.id.actionToOnlineVouchers,
                    bundleOf(
                        "onlineVoucherType" to "premium"
                    )
                )
            }

            override fun onUrlClick(url: String) {
                navController.navigate(
                    AppNavDirections.ActionToWeb(
                        url,
                    ),
                )
            }
        }
    }

    /**
     * Category clicks from t1_2 are ignored, while the other callbacks behave as in the listeners
     * above.
     */
    init {
        t1_2.m = object : ContentNavigationListener {
            override fun onCategoryClick(categoryId: Long) {
                /* no-op */
            }

            override fun onDeeplinkClick(link: String) {
                handleLink(link)
            }

            override fun onLinkClick(link: ProductQuantity) {
                openLink(link)
            }

            override fun onProductClick(ean: Long, saleId: Long?) {
                AppDirections.ToProductDetailDirections(ean)
                    .apply { saleId?.let { setSaleId(it) } }
                    .let(navController::navigate)
            }

            override fun onVouchersClick() {
                navController.navigate(
                    R.id.actionToOnlineVouchers,
                    bundleOf(
                        "onlineVoucherType" to "premium"
                    )
                )
            }

            override fun onUrlClick(url: String) {
                navController.navigate(
                    AppNavDirections.ActionToWeb(
                        url,
                    ),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // The empty lambda means a granted permission triggers no further step here.
        requestPermissions(
            launcher = notificationPermissionLauncher,
            fragment = this,
            {},
            permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.screen_content_fragment, container, false)
        val binding = BottomNavBinding.bind(root)
        // Stored so onViewCreated and the badge updater can reach the bottom bar.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, so anything reading binding after the view is gone sees null, and the !!
        // in onViewCreated would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Depends on onCreateView having run first and set binding.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the child at contentMainNavigationFragment is a NavHostFragment, and a
        // ClassCastException results otherwise.
        currentNavController =
            childFragmentManager.findFragmentById(R.id.contentMainNavigationFragment)
                .let { it as NavHostFragment }.navController as NavHostController
        NavigationUI.setupWithNavController(binding.contentBottomNav, currentNavController)
        // A bottom navigation view keeps only one selection listener, so this replaces the one
        // installed by setupWithNavController; the returned boolean decides whether the tapped
        // item is shown as selected.
        binding.contentBottomNav.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(
                item,
                currentNavController
            )
        }

        // Bound to viewLifecycleOwner, so badge updates stop with the view and the updater's
        // requireContext call runs only while the view is alive.
        mainViewModel.cartCount.observe(viewLifecycleOwner, CartBadgeUpdater(binding, this))

        mainViewModel.configRepository.chefConfig!!.toLiveData()
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { chefModule ->
                if (chefModule?.enabled == true) {
                    // an enabled chef module triggers no action here
                }
            }

        // The event payload destructures into the URI and the withExit flag posted by handleLink,
        // completing the round trip.
        cartViewModel.uriResult.observe(viewLifecycleOwner, ConsumableEvent.EventObserver {
            val (uri, withExit) = it
            navigateToUri(withExit, uri)
        })
    }

    override fun trackScreenView() {

    }

    /**
     * Tries the outer graph first with withExit forced to false, falls back to the nested graph
     * with the caller's flag, and records a RuntimeException naming the URI in Crashlytics when
     * neither handles it.
     */
    internal fun navigateToUri(
        withExit: Boolean,
        uri: Uri
    ) {
        // A false result means the outer controller did not take the URI, which moves the attempt
        // to the nested host.
        if (!NavigationUtils.navigateToDeepLink(navController, uri, requireContext(), false)) {
            // Reaching the inner branch means both controllers rejected the URI.
            if (!NavigationUtils.navigateToDeepLink(currentNavController, uri, requireContext(), withExit)) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Unable to handle deeplink: $uri"))
            }
        }
    }

    /**
     * Links that DeeplinkRegistry cannot parse are ignored; parsed ones are posted and not
     * navigated directly.
     */
    private fun handleLink(link: String) {
        val deeplink = DeeplinkRegistry.createFromUrl(link)
        if (deeplink != null) {
            // withExit true is passed on, but navigateToUri applies it only in the
            // nested-controller fallback.
            cartViewModel.postUri(true, deeplink.uri)
            // Pops the outer back stack down to mainContent, keeping mainContent itself since
            // inclusive is false.
            navController.popBackStack(R.id.mainContent, false)
        }
    }

    /**
     * Converts the ProductQuantity into a cart item and its URI, and navigates only when a URI can
     * be built.
     */
    private fun openLink(link: ProductQuantity) {
        val uri = CartMapper.toCartItem(link).buildCartUri()
        if (uri != null) {
            // findNavController(this) resolves the controller that hosts this fragment, not the
            // nested currentNavController.
            NavHostFragment.findNavController(this).navigate(uri)
        }
    }

    /**
     * Implemented as a function object, so one instance serves as the cart-count observer and
     * captures the binding from that view's lifetime.
     */
    private class CartBadgeUpdater(
        private val withBinding: BottomNavBinding,
        private val fragment: ContentFragment
    ) : (Int) -> Unit {
        /**
         * Fetches or creates the badge on the cartSummary item and reapplies colorPrimary on each
         * update; a count of 3, for example, sets the badge number to 3.
         */
        override fun invoke(cartItemCount: Int) {
            val badge = withBinding.contentBottomNav.getOrCreateBadge(R.id.cartSummary)
            val badgeColor = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
            badge.backgroundColor = badgeColor
            badge.number = cartItemCount
        }
    }
}
