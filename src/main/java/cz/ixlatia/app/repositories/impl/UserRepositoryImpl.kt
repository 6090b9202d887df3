/*
 * Serves user data by combining a local user manager with a remote user service. Guest status,
 * premium state, the current user, labels, and the price and sale types derived from labels are
 * Flowable streams built on the manager. Credit history and account deletion are suspend calls
 * whose network results are converted to Response values.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.UserService
import cz.ixlatia.app.user.UserManager
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.credit.CreditHistory
import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.framework.networkResultToResponse
import io.reactivex.Flowable
import timber.log.Timber

class UserRepositoryImpl(
    private val userManager: UserManager,
    private val userApi: UserService
) : UserRepository {

    companion object {
        /**
         * If get() returns null, the !! throws a NullPointerException and the getUser stream ends
         * with an error instead of emitting.
         */
        private object OptionalUserUnwrapper : (Optional<User>) -> User {
            override fun invoke(p1: Optional<User>): User {
                return p1.get()!!
            }
        }
    }

    override fun isGuestUser(): Flowable<Boolean> {
        // A guest is a state with no stored user, so hasAnyUser false becomes true.
        return userManager.database.hasAnyUser()
            .map { it.not() }
    }

    override fun isUserPremium(): Flowable<Boolean> {
        return userManager.isCurrentUserPremium
    }

    override fun getUser(): Flowable<User> {
        return userManager.observeSearchUsers()
            .map(OptionalUserUnwrapper)
    }

    override suspend fun getCreditHistory(userId: String): Response<List<CreditHistory>> {
        val network = userApi.getCreditHistory(userId).networkResultToResponse()
        return when (network) {
            is Response.Success -> Response.Success(
                network.data.creditHistoryItems?.map {
                    CreditHistory(
                        createdAt = it.createdAt,
                        validity = it.validity,
                        amount = it.amount,
                        orderNumber = it.orderNumber,
                        reason = it.reason
                    )
                }.orEmpty(),
                network.source
            )
            is Response.Error -> Response.Error(
                network.source,
                network.message,
                network.type
            )
        }
    }

    override fun getUserLabels(): Flowable<List<String>> {
        return userManager.database.getSavedItems()
            .map {
                it.map { label ->
                    label.label
                }
            }.doOnError {
                // Errors are only logged at verbose level and still reach subscribers.
                Timber.Forest.v(it)
            }
    }

    override fun getUserSupportedPriceTypes(): Flowable<List<PriceType>> {
        // UNKNOWN, COUPON and LAST_MINUTE are always removed; PREMIUM and BABY_CLUB stay only for
        // the exact, case-sensitive labels. Example: labels [premium] keep PREMIUM and drop
        // BABY_CLUB.
        return getUserLabels().map { labels ->
            val priceTypes = PriceType.values().toMutableList()
            priceTypes.remove(PriceType.UNKNOWN)
            priceTypes.remove(PriceType.COUPON)
            if (!labels.contains("premium")) priceTypes.remove(PriceType.PREMIUM)
            if (!labels.contains("babyClub")) priceTypes.remove(PriceType.BABY_CLUB)
            priceTypes.remove(PriceType.LAST_MINUTE)
            priceTypes.toList()
        }
    }

    override fun getUserSupportedSaleTypes(): Flowable<List<SaleType>> {
        // Applies the same label rules as the price type list, so both lists change together.
        return getUserLabels().map { labels ->
            val saleTypes = SaleType.values().toMutableList()
            saleTypes.remove(SaleType.UNKNOWN)
            saleTypes.remove(SaleType.COUPON)
            if (!labels.contains("premium")) saleTypes.remove(
                SaleType.PREMIUM
            )
            if (!labels.contains("babyClub")) saleTypes.remove(SaleType.BABY_CLUB)
            saleTypes.remove(SaleType.LAST_MINUTE)
            saleTypes.toList()
        }
    }

    override suspend fun deleteUserAccount(): Response<Unit> {
        return userApi.deleteUserAccount().networkResultToResponse()
    }

    override fun getHasSlotReservation(): Flowable<Boolean> {
        // A null reservation or a null active flag yields false; errors from getUser end this
        // stream too.
        return getUser()
            .map { userSearchResult ->
                userSearchResult.userTimeSlotReservation?.active ?: false
            }
    }

}
