package cz.ixlatia.app.vm.address

import address.Identifiable
import analytics.AnalyticsTracker
import androidx.compose.animation.core.n_2
import androidx.compose.ui.graphics.colorspace.o_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0_2

import cz.ixlatia.api.IndexedFunctionAdapter
import cz.ixlatia.api.MultiFunctionAdapter
import cz.ixlatia.app.firebase.RxCallbackAdapter
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional
import io.reactivex.internal.observers.l_2
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.p_2
import io.reactivex.subjects.a_2

class AddressViewModel3(
        val repository: DestinationRepository,
        val userSession: AnalyticsTracker,
        val cart: CartRepository
) : ViewModel() {
    /**
     * Starts from an empty Optional<Long> before any cart destination arrives.
     */
    val selectedDestinationId: a_2<Optional<Long>> = a_2.y(Optional<Long>())
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var loadDisposable : l_2? = null

    val addresses = m0_2<List<Identifiable>>()
    val loading = m0_2(true)

    /**
     * observeCart gets false here because loadDestinations has just run.
     */
    init {
        loadDestinations()
        observeCart(false)
    }

    override fun onCleared() {
        loadDisposable?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        disposables.clear()
    }

    /**
     * With reload true, every cart destination update also rebuilds the list. With false, only
     * selectedDestinationId is updated.
     */
    fun observeCart(reload: Boolean) {
        val destinationUpdates = i_2(cart.selectedDestination(), RxCallbackAdapter(4) {
            selectedDestinationId.f((it as Optional<Destination>).map(DestinationIdMapper))
        }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val subscription = i_2(destinationUpdates, MultiFunctionAdapter(4) {
            if (reload) loadDestinations()
            Unit
        }, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION).r()
        // Each call adds a new subscription to disposables; earlier ones are not removed here.
        n_2.X(disposables, subscription)
    }

    /**
     * Returns the observable so ResourceToStateMapper can use it as its result.
     */
    fun loadDestinations(): i_2<*> {
        val destinations = repository.destinations().l()
        val announcements = p_2(userSession.announcement())
        val combined = io.reactivex.Observable.combineLatest(
                selectedDestinationId,
                destinations,
                announcements,
                o_2(DestinationListCombiner(this)))
        val observable = i_2(combined, IndexedFunctionAdapter(9, SetAddressesLambda(this)), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        // Every call replaces loadDisposable; the old one is handed to DisposableHelper.dispose first.
        loadDisposable?.let { io.reactivex.internal.disposables.DisposableHelper.dispose(it) }
        loadDisposable = observable.r() as l_2

        return observable
    }
}
