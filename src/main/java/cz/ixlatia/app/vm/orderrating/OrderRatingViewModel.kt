/*
 * Holds the form state of an order-rating screen and the warranty result for one order. The form
 * state lives in ratingStateSubject and the result in resultSubject. Each subject is observed on
 * the background executor and deduplicated before it is exposed as LiveData, and results are also
 * debounced. On construction the view model calls skipOrderRating, maps the answer to a warranty
 * Resource and forwards each emission into resultSubject. submitRating reads the current form
 * state and sends it through the repository, and onCleared disposes the subscriptions.
 */
package cz.ixlatia.app.vm.orderrating

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.models.orderrating.Rating
import cz.ixlatia.app.repositories.OrderRatingRepository
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.HomepageDataRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import ratingstate.RatingData
import ratingstate.RatingPageState
import ratingstate.RatingState
import ratingstate.RatingWarranty
import java.util.concurrent.TimeUnit

class OrderRatingViewModel(
    val orderId: Long,
    val orderHash: String,
    rating: Int?,
    val ratingRepository: OrderRatingRepository,
    val homepageDataRepository: HomepageDataRepository
) : ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    // Index of the preselected option for the given rating, -1 when none
    private val stepIndex = when (rating) {
        null -> -1
        // Rating 4 maps to 1 and 5 maps to 0; rating 2 and any value outside 1 and 3 to 5 fall to
        // -1, the same as null.
        1 -> 3
        3 -> 2
        4 -> 1
        5 -> 0
        else -> -1
    }

    val ratingStateSubject = BehaviorSubject.createDefault<RatingState>(
        RatingPageState(
            stepIndex,
            null,
            -1,
            null,
            arrayListOf()
        )
    )

    /**
     * Starts as Success with the warranty available, so the screen has a value before the
     * repository answers.
     */
    val resultSubject =
        BehaviorSubject.createDefault<Resource<RatingData>>(
            Resource.Success(
                RatingWarranty(true)
            )
        )

    private val executor = executors.AppExecutors.background
    private val scheduler = io.reactivex.schedulers.Schedulers.computation()

    private val ratingStateObservable =
        ratingStateSubject.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
    private val _ratingStateLiveData = ratingStateObservable.distinctUntilChanged().toLiveData()

    /**
     * Debounce passes only the last value of each one-second quiet window, so if skipOrderRating
     * answers within a second the default Success never reaches LiveData.
     */
    private val resultObservable =
        resultSubject.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
            .debounce(1, TimeUnit.SECONDS)
    private val _resultLiveData = resultObservable.distinctUntilChanged()
        .toLiveData()

    init {
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                ratingRepository.skipOrderRating(orderId, orderHash).toFlowable(io.reactivex.BackpressureStrategy.LATEST).map(WarrantyStateMapper::invoke).onErrorReturn(
                    ThrowableToErrorMapper::invoke
                ),
                RatingResultForwarder(this)::invoke,
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    val ratingStateLiveData = _ratingStateLiveData
    val resultLiveData = _resultLiveData

    /**
     * Sends the grades, notes and photos the screen holds; the answer starts with Processing.
     */
    fun submitRating(): LiveData<Resource<Unit>> {
        // The !! relies on the default value; BehaviorSubject.value is null only after the subject
        // has completed or errored.
        val state = ratingStateSubject.value!!
        val rating = Rating(state.orderRating, state.orderNote, state.deliveryRating, state.deliveryNote, state.imageUris)
        return ratingRepository.rateOrder(orderId, orderHash, rating).toLiveData()
    }

    override fun onCleared() {
        if (!disposables.isDisposed) disposables.dispose()
    }

}
