/*
 * Loads an order's complaint data together with the customer-care config, builds the sectioned
 * item list for the complaint-picking screen, and submits the picked pieces. In init, both sources
 * go through combineLatest. Each pair sets premium and charityName, builds the list, and posts it
 * into itemsResource with the response's status. summary is derived from itemsResource and reads
 * premium at that moment. Each rebuild carries over claimed pieces from the previously posted
 * list. confirmComplaint submits from the current list, and every subscription lives in
 * disposables until onCleared.
 */
package cz.ixlatia.app.vm.complaint.pick

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import complaint.ComplaintCallCenterInfo
import complaint.ComplaintHeaderItem
import complaint.ComplaintListItem
import complaint.ComplaintNotAllowedItem
import complaint.ComplaintRegularItem
import complaint.ComplaintSelection
import complaint.ComplaintSelectionUpdate
import cz.ixlatia.api.ComplaintResponseConverter
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.models.complaint.ComplaintData
import cz.ixlatia.app.repositories.ApiHolder
import cz.ixlatia.app.repositories.ApiResponseResourceMapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.Flowable
import cz.ixlatia.api.ApiResultMapper
import cz.ixlatia.api.dto.request.complaint.SubmitComplaintItemDto
import cz.ixlatia.api.dto.request.complaint.SubmitComplaintRequestDto
import cz.ixlatia.app.repositories.ComplaintResponseMapper
import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class ComplaintPickViewModel(
    val complaintRepository: ApiHolder,
    repository: ConfigRepository,
    val authSession: AuthManager,
    val warrantyClaimId: Long
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Written in the combine step before the matching list is posted, so summary sees the premium
     * value for the same response.
     */
    var premium = false

    val itemsResource = MutableLiveData<Resource<List<ComplaintListItem>>>()

    /**
     * Selections looked up by inventory id when items are rebuilt; insertion order is kept.
     */
    val chosenOptionsByItemId = LinkedHashMap<Long, ComplaintSelection>()

    val summary = itemsResource.map {
        // If data is present but has no regular items, the sum is zero and currencyCode stays
        // null. The CZK fallback applies only when data itself is null.
        val regularItems = it.data?.filterIsInstance<ComplaintRegularItem>()
        var currency: String? = null
        val update = regularItems?.let { items ->
            ComplaintSelectionUpdate(
                price = items.sumOf { regularItem ->
                    if (currency == null) currency = regularItem.price.currency
                    regularItem.getTotalCost()
                },
                isUserPremium = premium,
                currencyCode = currency
            )
        }
        // Without any item data the summary falls back to zero in CZK
        update ?: ComplaintSelectionUpdate(0.0, premium, "CZK")
    }.distinctUntilChanged()

    val charityName = MutableLiveData<Optional<String>>()

    init {
        // Only CustomerCare values pass the type filter, and LATEST keeps just the newest config
        // when the consumer falls behind.
        val configFactory = repository.customerCareConfig.ofType(CustomerCare::class.java).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val api = complaintRepository.api
        // The order's warranty data is requested on the API scheduler and converted to a response
        // before being mapped to a Resource.
        val complaintResponse = api.dataSource.getWarrantyOrder("v1", warrantyClaimId).map(
            ComplaintResponseConverter(api)::invoke
        ).subscribeOn(api.scheduler)
        val complaintDataRequest = complaintResponse.map(
            ApiResponseResourceMapper::invoke
        ).toFlowable().map { it as Resource<ComplaintData> }

        // combineLatest emits only once both config and order data have produced a value, and
        // again whenever either of them changes.
        val combined = Flowable.combineLatest(
            configFactory,
            complaintDataRequest,
            { configOrNull: CustomerCare, responseAsResource: Resource<ComplaintData> ->
                premium = responseAsResource.data?.premium ?: false
                // Posted on every combined emission, so confirmComplaint reads the charity from
                // the latest response.
                charityName.postValue(responseAsResource.peek()?.charityName.toOptional())
                val complaintItems = responseAsResource.data?.let { complaintData ->
                    buildComplaintItems(configOrNull, complaintData)
                }
                // The list is rewrapped in the response's own status, so an error response can
                // still carry items built from its data.
                when (responseAsResource) {
                    is Resource.Success -> Resource.Success(complaintItems)
                    is Resource.Processing -> Resource.Processing(complaintItems)
                    is Resource.Error -> Resource.Error(
                        source = responseAsResource.source,
                        message = responseAsResource.message,
                        data = complaintItems,
                        type = responseAsResource.type
                    )
                }
            }
        )
            .startWith(Resource.Processing<List<ComplaintListItem>>())

        // Errors are turned into an error resource before the LiveData update, so they reach it
        val mainDisposable = (io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                combined.onErrorReturn(ThrowableToErrorMapper::invoke),
                { resource: Resource<List<ComplaintListItem>> -> itemsResource.postValue(resource) },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )).onErrorReturn(
            ThrowableToErrorMapper::invoke
        ).subscribe()

        // Ties the load to the view model's lifetime; it is disposed in onCleared.
        disposables.add(mainDisposable)
    }

    public override fun onCleared() {
        // The check avoids disposing twice if onCleared runs again.
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * Sends the pieces picked so far as the order's complaint (credits are not given up here). The
     * flow gives the new claim with the order's charity once the server has taken it; a refused
     * submit gives nothing. The request is sent once, however often the flow is collected.
     */
    fun confirmComplaint(): Flow<ComplaintSubmitResult> {
        // Only regular items with at least one claimed piece are sent. With no list loaded yet,
        // the request goes out with an empty item list.
        val items = itemsResource.value?.data.orEmpty().filterIsInstance<ComplaintRegularItem>()
            .filter { it.claimedPieces > 0 }
            .map { SubmitComplaintItemDto(claimedPieces = it.claimedPieces, inventoryId = it.inventoryId) }
        val api = complaintRepository.api
        val submit = api.dataSource.submitComplaint("v1", SubmitComplaintRequestDto(items = items, orderId = warrantyClaimId))
            .subscribeOn(api.scheduler)
            .map { ComplaintSubmitMapper(ComplaintResponseMapper(ApiResultMapper(api)(it)) as Resource<Long>, charityName.value ?: Optional()) }
            .doOnSuccess(ComplaintSubmitSuccessHandler(this))
            .cache()
        // Subscribing here starts the request at once and lets the view model dispose it on clear.
        // Errors are swallowed in this subscription.
        disposables.add(submit.subscribe({}, {}))
        // Waits for the cached result. A Processing or Error result is filtered out, so the flow
        // completes without emitting.
        return flow { emit(submit.await()) }.filterIsInstance<Resource.Success<ComplaintSubmitResult>>().map { it.requireData() }
    }

    fun getItemQuantity(itemId: Long): Int {
        // Read from the last posted list, so rebuilding items keeps what the user has already
        // claimed. Unknown ids give zero.
        return itemsResource.value?.data
            ?.filterIsInstance<ComplaintRegularItem>()
            ?.firstOrNull { it.inventoryId == itemId }
            ?.claimedPieces
            ?: 0
    }

    fun getChosenOption(itemId: Long): ComplaintSelection? {
        return chosenOptionsByItemId[itemId]
    }

    /**
     * Each section appears with its header only when it has items. The call-center info is always
     * appended last, so even an empty order yields a one-element list.
     */
    private fun buildComplaintItems(
        customerCare: CustomerCare,
        complaint: ComplaintData
    ): List<ComplaintListItem> {
        return mutableListOf<ComplaintListItem>().apply {

            val regularItems = complaint.regularItems.mapTo(mutableListOf()) {
                ComplaintRegularItem(
                    inventoryId = it.id,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    price = it.priceComposition,
                    multiplier = it.multiplier,
                    pieces = it.pieces,
                    additionalCost = it.additionalPrice,
                    claimedPieces = getItemQuantity(it.id),
                    selection = getChosenOption(it.id)
                )
            }
            if (regularItems.isNotEmpty()) {
                add(ComplaintHeaderItem.REGULAR_HEADER)
                addAll(regularItems)
            }

            val notAllowedItems = complaint.notAllowedItems.mapTo(mutableListOf()) {
                ComplaintNotAllowedItem(
                    it.name,
                    it.id,
                    it.imageUrl,
                    it.pieces
                )
            }
            if (notAllowedItems.isNotEmpty()) {
                add(ComplaintHeaderItem.NOT_ALLOWED_HEADER)
                addAll(notAllowedItems)
            }

            add(ComplaintCallCenterInfo(customerCare))
        }
    }
}
