/*
 * Builds the ordered list of profile rows from five sources and stores it in the view model's
 * ordersFlow state as items. The five sources are the searched user, the premium and baby club
 * configs, the orders and the reusable bags flag. combine waits until every source has emitted
 * once, then rebuilds the list on each later emission, working on Dispatchers.Default. collect
 * suspends until the view model's scope is cancelled, so the caller has to launch this in its own
 * coroutine.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow

internal suspend fun UserProfileViewModel.composeUserProfileItemsLoop() {
    // A null config value makes the !! inside map throw; the catch below turns that, like any
    // upstream failure, into an error event in ordersFlow, and the list then stops updating.
    combine(
        userRepository.observeSearchUsers().asFlow(),
        configRepository.premiumConfig.map { it!! }.asFlow(),
        configRepository.babyClubConfig!!.map { it!! }.asFlow(),
        ordersRepository.observeOrders().asFlow(),
        reusableBagsConfig
    ) { optionalUser, premiumModule, babyClubModule, ordersResource, reusableBagsEnabled ->
        val babyClubEnabled = babyClubModule.enabled
        // hasOrders is false both when the resource has no data yet and when the order list is
        // empty.
        val hasOrders = ordersResource.data?.let { !it.orders.isEmpty() } == true
        val premiumEnabled = premiumModule.enabled
        // With no signed-in user, user is null, so premiumActive is false and premiumState is
        // null, and the Premium row is hidden.
        val user = optionalUser.get()
        val premiumActive = user?.premiumUserInfo?.active == true
        val promotingEnabled = premiumModule.promotingEnabled
        val premiumState = user?.premiumUserInfo?.premiumState
        // Premium needs a known state, an enabled module and either promotion or an active membership
        val showPremium = premiumState != null && premiumEnabled && (promotingEnabled || premiumActive)
        // The rows always come in this fixed order, and optional rows are left out rather than
        // reordered. For example, a signed-in user with one order, bags off, premium shown and
        // baby club off gets Header, PersonalInfo, OrderHistory, Addresses, Premium, Settings,
        // Help, Logout.
        buildList {
            add(UserProfileItem.Header)
            add(UserProfileItem.PersonalInfo)
            if (reusableBagsEnabled) {
                add(UserProfileItem.ReusableBags)
            }
            if (hasOrders) {
                add(UserProfileItem.OrderHistory)
            }
            add(UserProfileItem.Addresses)
            if (showPremium) {
                add(UserProfileItem.Premium)
            }
            if (babyClubEnabled) {
                add(UserProfileItem.BabyClub)
            }
            add(UserProfileItem.Settings)
            add(UserProfileItem.Help)
            add(UserProfileItem.Logout)
        }
    }.catch { error ->
        ordersFlow.update { it.copy(error = ConsumableEvent(UiError(error.message))) }
    }.flowOn(Dispatchers.Default).collect { items ->
        ordersFlow.update { it.copy(items = items) }
    }
}
