package cz.ixlatia.app.vm.address

import address.LatLngZoom
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import cz.ixlatia.api.AddressCheckResponseMapper
import cz.ixlatia.api.AutoCompleteAddressResponseMapper
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.app.repositories.AutoCompleteAddressDetailMapper
import network.result.NetworkResult
import cz.ixlatia.api.dto.request.address.AddressCheckRequestDto
import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.app.models.CheckedAddress
import cz.ixlatia.app.repositories.AddressCheckMapper
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The address input screen's state: the autocomplete session, the suggestions with the chosen
 * address, the map location and the result of checking the chosen address. The lookups themselves
 * are started by the screen and hand their results to the handlers that fill these subjects.
 */
class AddressInputViewModel(
    val addressRepository: DestinationRepository,
    val userSession: UserRepository2
) : BaseViewModel() {

    /** The autocomplete session the server gave with the last lookup; null before the first. */
    var sessionId: String? = null

    /** Where the map is to move. */
    val locations: BehaviorSubject<LatLngZoom> = BehaviorSubject.create()
    val location: LiveData<LatLngZoom> = locations.toLiveData()

    val suggestions: BehaviorSubject<AddressSuggestionsVo> = BehaviorSubject.createDefault(AddressSuggestionsVo())
    val suggestionsLiveData: LiveData<AddressSuggestionsVo> = suggestions.toLiveData()

    val addressCheck: PublishSubject<ConsumableEvent<AddressCheckResult>> = PublishSubject.create()
    val checkResultEvent: LiveData<ConsumableEvent<AddressCheckResult>> = addressCheck.toLiveData()

    val focusResetEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Where the map's camera was left when the map stopped (zoom included). */
    val selectedLocation: BehaviorSubject<LatLngZoom> = BehaviorSubject.create()

    /** Posted when the user starts moving the map by hand. */
    val displayTooltipEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** The suggestions of the last lookup, shown again when the field gets the focus back. */
    private var lastLookup: AddressSuggestionsVo? = null
    private var inputFocused = false

    init {
        // Every lookup's suggestions after the initial state; a chosen address carries its detail
        disposables.add(suggestions.skip(1).filter { it.address == null }.subscribe { lastLookup = it })
    }

    fun onFocusReceived() {
        inputFocused = true
    }

    /** Shows the last lookup's suggestions again when an address was chosen since. */
    fun searchForLastQueryIfNeed() {
        val last = lastLookup ?: return
        if (suggestions.value?.address != null) {
            suggestions.onNext(last)
        }
    }

    /** Moves the map back to the last location it was sent to. */
    fun moveLastKnownLocation() {
        locations.value?.let { locations.onNext(it) }
    }

    /**
     * Checks the chosen address with the server: not served, served, or served with cart
     * conflicts; the result goes to checkResultEvent. Nothing is checked before an address is chosen.
     */
    fun saveAddress() {
        val address = suggestions.value?.address ?: return
        if (inputFocused) {
            inputFocused = false
            focusResetEvent.value = ConsumableEvent(true)
        }
        val service = addressRepository.api
        val checked = CheckedAddress(address.id, emptyList())
        val disposable = service.destinationApi.checkAddress("v1", true, AddressCheckRequestDto(address.id, emptyList()))
            .map(AddressCheckResponseMapper(service))
            .flatMap { AddressCheckMapper(checked, addressRepository)(it) }
            .subscribeOn(service.scheduler)
            .subscribe({ AddressCheckResultHandler(this)(it as Resource<AddressCheckResult>) },
                { AddressCheckResultHandler(this)(Resource.Error(ErrorSource.THROWABLE, it.localizedMessage)) })
        disposables.add(disposable)
    }

    /**
     * The map's pin was moved to [latLng]: the address there is looked up (geocode) and handed on as
     * the detail of a chosen suggestion is.
     */
    fun updateLocation(latLng: LatLng) {
        val service = addressRepository.api
        val handler = AutoCompleteDetailHandler(this)
        @Suppress("UNCHECKED_CAST")
        val disposable = service.destinationApi.geocodeAddress("v1", latLng.latitude, latLng.longitude)
            .map { AutoCompleteAddressDetailMapper(AutoCompleteAddressResponseMapper(service)(it) as NetworkResult<AutoCompleteAddressDetailDto>) }
            .subscribeOn(service.scheduler)
            .subscribe({ handler(it) },
                { handler(Resource.Error<AutoCompleteAddressDetail>(ErrorSource.THROWABLE, it.localizedMessage)) })
        disposables.add(disposable)
    }
}
