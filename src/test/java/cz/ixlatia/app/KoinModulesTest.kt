/*
 * Resolves every bean definition registered in the global Koin instance, after also loading
 * PremiumModule.all, and collects each failure instead of stopping at the first one. Definitions
 * that take parameters get them from the parameters map, keyed by primary type, and all others get
 * an empty parametersOf. Scoped definitions are resolved in a newly created scope named after
 * their scope qualifier, and root definitions in the root scope. The test fails once, listing
 * every broken definition with its message.
 */
package cz.ixlatia.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import voucher.VoucherViewModel
import cz.ixlatia.app.vm.search.vo.FilterSettingsVo
import cz.ixlatia.app.vm.search.vo.SearchRequestVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.app.ui.map.model.PickupPlace
import org.robolectric.RobolectricTestRunner

/**
 * Every definition of the module sets the app loads (IxlatiaApplication starts Koin with them and
 * the Android context) resolves: a definition naming a type nobody provides, or building a class
 * from what its constructor doesn't take, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    /** What the screens hand to the definitions that take parameters. */
    private val parameters = mapOf(
        VoucherViewModel::class to parametersOf("voucher-1", 100.0),
        voucher.ApplyVoucherViewModel::class to parametersOf("WELCOME10", null),
        cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel::class to parametersOf(1L),
        cz.ixlatia.app.vm.profile.buyagain.BuyAgainViewModel::class to parametersOf(1L),
        cz.ixlatia.app.vm.cart.shoppingLists.ShoppingListViewModel::class to parametersOf(1L),
        cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererViewModel::class to parametersOf(1L),
        cz.ixlatia.app.vm.complaint.pick.ComplaintPickViewModel::class to parametersOf(1L),
        cz.ixlatia.app.vm.complaint.success.ComplaintSuccessViewModel::class to parametersOf(1L, "Food bank", false),
        cz.ixlatia.app.vm.search.NoResultTabViewModel::class to parametersOf(
            SearchTabVo.NoResultTab(SearchRequestVo("query", false, FilterSettingsVo(), Sort.RECOMMENDED, null))
        ),
        cz.ixlatia.app.vm.map.PickupViewModel::class to parametersOf(
            0, 0, PickupPlace(1L, 1L, "Point", "Street 1", null, null, false, null, false, emptyList(), 44.4, 26.1), false
        ),
        cz.ixlatia.app.vm.microsite.MicrositeViewModel::class to parametersOf("milk"),
        cz.ixlatia.app.vm.search.CategorySearchViewModel::class to parametersOf(
            SearchTabVo.CategoryTab(
                SearchRequestVo("query", false, FilterSettingsVo(), Sort.RECOMMENDED, null),
                cz.ixlatia.app.vm.search.vo.SearchCollectionVo.CollectionCategoryVo(0, 0, "Categories", collection.CollectionType.CATEGORY, false, null, emptyList())
            )
        ),
        cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel::class to parametersOf(1L, null),
        cz.ixlatia.app.vm.search.SearchLandingTabViewModel::class to parametersOf(
            SearchTabVo.LandingTab(SearchRequestVo("", false, FilterSettingsVo(), Sort.RECOMMENDED, null))
        ),
        cz.ixlatia.app.vm.search.SearchProductTabViewModel::class to parametersOf(
            SearchTabVo.ProductTab(
                SearchRequestVo("query", false, FilterSettingsVo(), Sort.RECOMMENDED, null),
                cz.ixlatia.app.vm.search.vo.SearchCollectionVo.CollectionProductVo(0, 0, "Products", collection.CollectionType.PRODUCT, false, null, emptyList())
            )
        ),
        cz.ixlatia.app.vm.product.selector.ProductQuantityViewModel::class to parametersOf(androidx.lifecycle.SavedStateHandle()),
        cz.ixlatia.app.vm.categories.CategoryViewModel::class to parametersOf(androidx.lifecycle.SavedStateHandle()),
        cz.ixlatia.app.vm.categories.CategoryTabViewModel::class to parametersOf(androidx.lifecycle.SavedStateHandle()),
        cz.ixlatia.app.vm.product.ProductDetailViewModel::class to parametersOf(1001L, 0L, 0L, null),
        cz.ixlatia.app.document_viewer.ui.DocumentViewerViewModel::class to parametersOf("documents/none.pdf", "Leaflet"),
        cz.ixlatia.app.vm.address.AddressTokenViewModel::class to parametersOf("ann@example.com", 1L, true),
        cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListViewModel::class to parametersOf("code"),
        cz.ixlatia.app.vm.auth.EmailVerificationViewModel::class to parametersOf("1"),
        cz.ixlatia.chef.vm.ChefRecipeAttributesViewModel::class to parametersOf(listOf("quick")),
        cz.ixlatia.chef.vm.ChefFiltersViewModel::class to parametersOf(listOf("quick")),
        cz.ixlatia.chef.vm.ChefRecipeDetailViewModel::class to parametersOf(501L),
        cz.ixlatia.app.vm.orderrating.OrderRatingViewModel::class to parametersOf(1L, "hash", -1),
        cz.ixlatia.app.vm.shoppinglists.ShoppingListActionRenameViewModel::class to parametersOf(1L, "Party", cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek.UNDEFINED),
        cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel::class to parametersOf(null, cz.ixlatia.domain.model.shoppinglists.ShoppingListSource.ShoppingList),
        cz.ixlatia.app.vm.shoppinglists.AddToShoppingListViewModel::class to parametersOf(1001L),
        cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel::class to parametersOf(listOf(cz.ixlatia.app.vo.ProductForShoppingListVO(1001L, 1)), cz.ixlatia.domain.model.shoppinglists.ShoppingListSource.ShoppingList),
        cz.ixlatia.app.vm.shoppinglists.PelleVikViewModel::class to parametersOf(cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek.UNDEFINED, 1L),
        cz.ixlatia.app.vm.tutorial.TutorialViewModel::class to parametersOf("shopping-lists"),
        app.sort2.SortViewModel::class to parametersOf(Sort.RECOMMENDED, listOf("RECOMMENDED", "PRICE_ASC"), 1),
        cz.ixlatia.app.vm.timeslots.TimeslotsViewModel::class to parametersOf(cz.ixlatia.app.vm.timeslots.TimeSlotsEvent.VIEW),
        cz.ixlatia.premium.vm.MembershipResultViewModel::class to parametersOf(cz.ixlatia.premium.ui.entity.MembershipResult.ACTIVATION),
        cz.ixlatia.premium.vm.MembershipViewModel::class to parametersOf(cz.ixlatia.premium.ui.entity.MembershipState.CANCEL),
        cz.ixlatia.online.vouchers.vm.VoucherSelectionViewModel::class to parametersOf("gift"),
        cz.ixlatia.online.vouchers.vm.VoucherEmailViewModel::class to parametersOf("gift"),
        cz.ixlatia.app.vm.order.OrderSuccessViewModel::class to parametersOf(null),
    )

    /**
     * instanceRegistry and scopeRegistry belong to Koin's internal API, which is why the opt-in is
     * needed.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // The premium wrapper loads PremiumModule while it is open.
        org.koin.core.context.loadKoinModules(premium.PremiumModule.all)
        // GlobalContext.get() throws if Koin has not been started, so this line relies on the
        // application having started it before the test body runs.
        val koin = GlobalContext.get()
        // A definition bound to more than one type can appear under several registry keys.
        // distinct keeps one entry per definition, so each is resolved and reported only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failures = mutableListOf<String>()
        // Guards against passing with an empty module list, and the assert message shows how many
        // modules were counted.
        val loaded = IxlatiaApplication.moduleSets.sumOf { it.all.size }
        assertTrue("module sets loaded: $loaded", loaded > 0)
        for (definition in definitions) {
            // Definitions whose qualifier matches the root scope's go to the root scope. Any other
            // qualifier gets a new scope whose id is that qualifier's value, so scoped beans
            // resolve inside a scope of their own kind.
            val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) {
                koin.scopeRegistry.rootScope
            } else {
                koin.createScope(definition.scopeQualifier.value, definition.scopeQualifier)
            }
            // Resolving by primary type and qualifier runs the constructor and every dependency it
            // pulls in. runCatching turns any thrown exception, such as a missing definition or a
            // parameter mismatch, into a result instead of ending the loop.
            val instance = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier) { parameters[definition.primaryType] ?: parametersOf() } }
            // Only failed resolutions are recorded, each as the definition's own text followed by
            // the exception message.
            instance.exceptionOrNull()?.let { failures += "$definition: ${it.message}" }
        }
        // The failures are joined one per line under a heading, so a single run shows every
        // definition that does not resolve.
        assertTrue(failures.joinToString("\n", "definitions that don't resolve:\n"), failures.isEmpty())
    }
}
