/*
 * Keeps the address list screen's rows and loading flag in LiveData, fed by Rx chains. The cart
 * stream pushes the selected destination's id into selectedDestinationId. loadDestinations
 * combines that subject with the destination resource and an announcement, turns them into rows
 * through DestinationListCombiner and posts them to addresses. Because the subject is part of that
 * combination, a cart change re-emits the rows with new checked flags from the latest
 * destinations, with no reload unless reload is true. All subscriptions are released in onCleared.
 */
package cz.ixlatia.app.vm.address

import address.Identifiable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import cz.ixlatia.api.MultiFunctionAdapter
import cz.ixlatia.app.firebase.RxCallbackAdapter
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartContext
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.DestinationMapper
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.announcement.Announcement
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AddressListViewModel(
        val repository: DestinationRepository,
        val userSession: UserRepository2,
        val cart: CartRepository
) : ViewModel() {
    /**
     * Starts with an empty Optional so combineLatest can emit once destinations arrive, even
     * before the cart reports anything.
     */
    val selectedDestinationId: BehaviorSubject<Optional<Long>> = BehaviorSubject.createDefault(Optional<Long>())
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Holds only the latest load subscription, so each reload can cancel the one before it.
     */
    var loadDisposable : LambdaObserver<*>? = null

    val addresses = MutableLiveData<List<Identifiable>>()
    val loading = MutableLiveData(true)

    init {
        loadDestinations()
        observeCart(false)
    }

    /**
     * Disposes the current load subscription and clears every cart subscription.
     */
    override fun onCleared() {
        loadDisposable?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        disposables.clear()
    }

    /**
     * The first step pushes the selected id and the second step runs the optional reload, so a
     * reload starts with the new id already in the subject. Each call adds a subscription that
     * lasts until onCleared.
     */
    fun observeCart(reload: Boolean) {
        val destinationUpdates = io.reactivex.internal.operators.observable.ObservableDoOnEach((cart.observeCart() as Observable<Optional<CartContext>>).map(DestinationMapper), RxCallbackAdapter(4) {
            selectedDestinationId.onNext((it as Optional<Destination>).map(DestinationIdMapper))
        }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val subscription = io.reactivex.internal.operators.observable.ObservableDoOnEach(destinationUpdates, MultiFunctionAdapter(4) {
            if (reload) loadDestinations()
            Unit
        }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()
        disposables.add(subscription)
    }

    fun loadDestinations(): Observable<*> {
        @Suppress("UNCHECKED_CAST")
        val destinations = repository.getDestinations().toObservable() as Observable<Resource<List<Destination>>>
        // No class holds the slot-cancel announcement that the list can end with, so none is shown.
        val announcements = io.reactivex.Observable.just(Optional<Announcement>())
        val combined = io.reactivex.Observable.combineLatest(
                selectedDestinationId,
                destinations,
                announcements,
                io.reactivex.functions.Function3<Optional<Long>, Resource<List<Destination>>, Optional<Announcement>, List<Identifiable>>(DestinationListCombiner(this)))
        val observable = io.reactivex.internal.operators.observable.ObservableDoOnEach(combined, RxCallbackAdapter(9, SetAddressesLambda(this)), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        // Every call replaces loadDisposable; the old one is handed to DisposableHelper.dispose first.
        loadDisposable?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        loadDisposable = observable.subscribe() as LambdaObserver<*>

        // Callers such as ResourceToStateMapper receive this chain; subscribing to it runs the
        // same steps again, including posting to addresses.
        return observable
    }
}
