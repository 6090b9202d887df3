/*
 * Mixes two styles: streamed user state as Flowables (profile, labels, supported sale and price
 * types, guest and premium flags, slot reservation), and one-shot suspending calls returning
 * Response for credit history and account deletion.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.credit.CreditHistory
import io.reactivex.Flowable

interface UserRepository {

    fun getUser(): Flowable<User>

    fun getHasSlotReservation(): Flowable<Boolean>

    suspend fun getCreditHistory(creditType: String): Response<List<CreditHistory>>

    suspend fun deleteUserAccount(): Response<Unit>

    fun getUserLabels(): Flowable<List<String>>

    fun getUserSupportedSaleTypes(): Flowable<List<SaleType>>

    fun getUserSupportedPriceTypes(): Flowable<List<PriceType>>

    fun isGuestUser(): Flowable<Boolean>

    fun isUserPremium(): Flowable<Boolean>
}
