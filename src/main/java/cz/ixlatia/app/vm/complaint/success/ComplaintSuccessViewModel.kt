/*
 * Loads one warranty claim, using namespace as its id, and turns it into the list the screen
 * shows: one refund-solution row followed by one row per claimed item. The list lives in
 * itemsState as a Resource. The handler classes in this package reach rows through
 * notifyItemSelected, which runs a mutating block on the matching row and posts its position to
 * scrollPosition. Handler failures are signalled through failureEvents. The single stream is held
 * in disposables until onCleared.
 */
package cz.ixlatia.app.vm.complaint.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState
import app.complaint.model.RefundSolution
import app.complaint.model.StableIdProvider
import cz.ixlatia.api.ComplaintClaimResponseMapper
import cz.ixlatia.app.models.complaint.ComplaintAcknowleged
import cz.ixlatia.app.models.complaint.CreditSolution
import cz.ixlatia.app.repositories.ApiHolder
import cz.ixlatia.app.repositories.ComplaintAcknowledgedMapper
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import cz.ixlatia.api.dto.response.complaint.ComplaintClaimDto
import network.result.NetworkResult

class ComplaintSuccessViewModel(
    val repository: ApiHolder,
    namespace: Long,
    val charityName: String,
    val configRepository: ConfigRepository,
    isPremiumComplaint: Boolean,
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Starts as Processing with no data, so notifyItemSelected returns early until the first load
     * posts a list.
     */
    val itemsState = MutableLiveData<Resource<List<StableIdProvider>>>(Resource.Processing())

    /**
     * Holds an index into the full list, where index 0 is the solution row.
     */
    val scrollPosition = MutableLiveData<ConsumableEvent<Int>>()

    val failureEvents = MutableLiveData<ConsumableEvent<Any>>()

    /**
     * Values are set with postValue because the request is subscribed on api.scheduler and may
     * emit off the main thread.
     */
    init {
        val api = repository.api
        // Loads the acknowledged claim and maps the API response into a Resource
        val acknowledged = (api.service.getWarrantyClaim("v1", namespace).map(ComplaintClaimResponseMapper(api)::invoke)
                .subscribeOn(api.scheduler)).map(
            { ComplaintAcknowledgedMapper(it as NetworkResult<ComplaintClaimDto>) },
        ).toFlowable()

        // Because Flowable.just emits a single value, combineLatest acts here as a map. Each
        // Resource keeps its variant, message and type, and its data becomes the built item list,
        // or stays null. A stream error is logged and posted as Resource.Error with its localized
        // message. It is then replaced by a Processing item that comes after doOnNext, so that
        // item never reaches itemsState, and the empty subscribe() never receives the error.
        disposables.add(
            Flowable.combineLatest(
                Flowable.just(isPremiumComplaint),
                acknowledged,
                BiFunction<Boolean, Resource<ComplaintAcknowleged>, Resource<List<StableIdProvider>>> { isPremium, state ->
                    when (state) {
                        is Resource.Success -> Resource.Success(state.data?.let { buildItems(state, isPremium).toList() })
                        is Resource.Processing -> Resource.Processing(state.data?.let { buildItems(state, isPremium).toList() })
                        is Resource.Error -> Resource.Error(
                            state.source,
                            state.message,
                            state.data?.let { buildItems(state, isPremium).toList() },
                            state.type,
                        )
                    }
                },
            ).doOnNext { itemsState.postValue(it) }
                .doOnError(ThrowableLogger)
                .doOnError { itemsState.postValue(Resource.Error(message = it.localizedMessage)) }
                .onErrorReturnItem(Resource.Processing())
                .subscribe()
        )
    }

    override fun onCleared() {
        if (disposables.isDisposed.not()) disposables.dispose()
    }

    /**
     * The id must be in the current list, or first throws NoSuchElementException. The block
     * changes that row in place and itemsState is not posted again; only the scroll event is sent.
     */
    fun notifyItemSelected(requiredId: Long, block: ComplaintSuccessClaimedItemVo.() -> Unit) {
        val itemsList = itemsState.value?.data ?: return
        val claimedItem = itemsList.filterIsInstance<ComplaintSuccessClaimedItemVo>().first { it.warrantyClaimId == requiredId }
        block(claimedItem)
        // The position counts every row, so with the solution row at 0, the second claimed item
        // gives 2.
        val position = itemsList.indexOfFirst { it is ComplaintSuccessClaimedItemVo && it.warrantyClaimId == requiredId }
        scrollPosition.postValue(ConsumableEvent(position))
    }

    /**
     * Returns an empty list when state has no data. selectedReason and showReasonConfirmed are
     * carried over from the current itemsState by matching warrantyClaimId. Photo and
     * custom-reason states restart as Empty and Idle on every rebuild.
     */
    private fun buildItems(state: Resource<ComplaintAcknowleged>, isPremiumComplaint: Boolean): List<StableIdProvider> {
        val items = ArrayList<StableIdProvider>()

        state.data?.let { complaint ->
            val item = when (complaint.creditSolution) {
                // Example: CREDITS on a premium complaint gives
                // CreditSolutionMinePremium(totalPrice.amount), and NO_COMPENSATION gives
                // CreditSolutionIxlatia with no amount.
                CreditSolution.CREDITS -> when (isPremiumComplaint) {
                    true -> RefundSolution.CreditSolutionMinePremium(complaint.totalPrice.amount)
                    false -> RefundSolution.CreditSolutionMine(complaint.totalPrice.amount)
                }

                CreditSolution.CREDITS_CHARITY -> RefundSolution.CreditSolutionCharity(
                    creditAmount = complaint.totalPrice.amount,
                    charityName = charityName,
                )

                CreditSolution.NO_COMPENSATION -> RefundSolution.CreditSolutionIxlatia
            }
            items.add(item)

            val claimedItems = complaint.items.map { claimedItem ->
                val savedData = itemsState.value?.data?.filterIsInstance<ComplaintSuccessClaimedItemVo>()
                    ?.firstOrNull { it.warrantyClaimId == claimedItem.warrantyClaimItemId }
                ComplaintSuccessClaimedItemVo(
                    warrantyClaimId = claimedItem.warrantyClaimItemId,
                    name = claimedItem.name,
                    imageUrl = claimedItem.imageUrl,
                    price = claimedItem.price,
                    claimedPieces = claimedItem.claimedPieces,
                    reasons = claimedItem.reasons.map {
                        // Every reason takes the current config flag, replacing the value that
                        // came from the response.
                        it.copy(complainPhotoUploadEnabled = configRepository.complainPhotoUploadEnabled)
                    },
                    selectedReason = savedData?.selectedReason,
                    showReasonConfirmed = savedData?.showReasonConfirmed ?: false,
                    complaintSuccessPhotoState = PhotoState.Empty,
                    complaintSuccessCustomReasonState = ComplaintState.Idle,
                )
            }
            items.addAll(claimedItems)
        }

        return items
    }
}
