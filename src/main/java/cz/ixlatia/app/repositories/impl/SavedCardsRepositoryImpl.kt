package cz.ixlatia.app.repositories.impl

import retrofit2.adapter.rxjava2.Result as CallResult
import io.reactivex.Single
import cz.ixlatia.api.ListBodyResponseConverterAlt
import cz.ixlatia.api.UnitResponseMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.dto.response.PaymentCardDto
import cz.ixlatia.app.models.PaymentCard
import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

class SavedCardsRepositoryImpl(
    private val api: IxlatiaService
) : SavedCardsRepository {
    /**
     * One instance for the repository's lifetime, returned as-is by getCardsSubject, so every
     * observer shares it.
     */
    private val cardsSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<PaymentCard>>>()

    // Loads the saved cards and publishes the result, or the failure, to the subject.
    @Suppress("UNCHECKED_CAST")
    override fun clear() {
        // The list and card deletion both use API version "v2"; change them together.
        val cards = api.api.getPaymentCards("v2").map {
            ListBodyResponseConverterAlt(api).invoke(it as CallResult<Any?>) as NetworkResult<List<PaymentCardDto>>
        }.subscribeOn(api.scheduler)
        val resources = cards.map { CardResponseMapper(it) }
        val withSuccess = resources.doOnSuccess { resource: Resource<List<PaymentCard>> -> cardsSubject.onNext(resource) }
        // Failures also reach observers as a Resource.Error with ErrorSource.THROWABLE and the
        // exception's localized message, which may be null.
        withSuccess.doOnError { error: Throwable ->
            cardsSubject.onNext(Resource.Error(ErrorSource.THROWABLE, error.localizedMessage))
        }.subscribe({ }, { })
    }

    override fun getCardsSubject(): io.reactivex.subjects.BehaviorSubject<Resource<List<PaymentCard>>> {
        return cardsSubject
    }

    /**
     * cardsSubject is not updated here; observers see a forgotten card gone only after clear()
     * loads the list again.
     */
    override suspend fun forgetCard(): Response<Unit> =
        api.forgetSavedCard().networkResultToResponse()

    /**
     * Deletes one card by its id; the empty response goes through UnitResponseMapper, then
     * becomes a Resource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deleteCard(key: String): Single<Resource<Unit>> = run {
        val results = api.api.deletePaymentCard("v2", key).map {
            UnitResponseMapper(api).invoke(it) as NetworkResult<Unit>
        }.subscribeOn(api.scheduler)
        val resources = results.map { it.networkResultToResource() }
        resources.onErrorReturn { Resource.Error(ErrorSource.THROWABLE, it.localizedMessage) }
    }

    /**
     * Only the payload is mapped, via PaymentCardListMapper; networkResultToResource then builds
     * the Resource.
     */
    object CardResponseMapper : (NetworkResult<List<PaymentCardDto>>) -> Resource<List<PaymentCard>> {

        override fun invoke(it: NetworkResult<List<PaymentCardDto>>): Resource<List<PaymentCard>> =
            it.map(PaymentCardListMapper).networkResultToResource()
    }
}
