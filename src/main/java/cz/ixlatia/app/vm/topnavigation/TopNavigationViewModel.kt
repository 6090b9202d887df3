/*
 * Loads the top navigation of the cart's current store and exposes it as LiveData of section
 * lists. While the lifecycle is started, store id changes from CartManager drive fetches whose
 * results land in resultSubject. navigationLiveData maps, debounces and de-duplicates that
 * subject. loadNavigation runs a one-off reload and reports its progress in a LiveData of its own.
 * Every subscription sits in one CompositeDisposable, which is cleared on stop and disposed when
 * the view model is cleared.
 */
package cz.ixlatia.app.vm.topnavigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.common.fromPublisher
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import errors.TopNavigationUseCase
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.navigation.toSections
import java.util.concurrent.TimeUnit

class TopNavigationViewModel(
    val repository: TopNavigationUseCase, cart: CartManager,
) : ViewModel(), LifecycleObserver {
    /**
     * Holds the onStart and loadNavigation subscriptions. After dispose in onCleared, anything
     * added later is disposed at once.
     */
    val disposables = CompositeDisposable()
    /**
     * Starts as Processing so navigationLiveData has a value before any fetch;
     * StoreNavigationLoader's results are written here through ResultPublisher.
     */
    val resultSubject: BehaviorSubject<Resource<TopNavigationStructure>> =
        BehaviorSubject.createDefault(Resource.Processing())
    /**
     * LATEST keeps only the newest store id when downstream falls behind.
     */
    val storeIdFlow = cart.observeStoreId().toFlowable(BackpressureStrategy.LATEST)
    /**
     * Converts structures to section lists and turns a stream error into one Error. It then emits
     * a value only after 100 ms without a newer one, so a Processing followed within 100 ms by
     * Success yields just the Success. Equal consecutive values are dropped.
     */
    val navigationLiveData = fromPublisher((resultSubject.map(StructureResourceMapper)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .onErrorReturn(ThrowableToErrorMapper)
            .debounce(100L, TimeUnit.MILLISECONDS)).distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST))

    // Loads the navigation of the current store and publishes it to resultSubject
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // Repeated store ids are skipped, and switchMap cancels the running fetch when a new id
        // arrives. Output is discarded because StoreNavigationLoader publishes into resultSubject
        // itself.
        val c = storeIdFlow.distinctUntilChanged().switchMap(StoreNavigationLoader(this))
            .onErrorReturn(StoreIdFlowErrorMapper)
            .doOnError(ErrorLogger)
            .subscribeOn(Schedulers.from(AppExecutors.background))
            .subscribe()
        disposables.add(c)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add to it again.
        disposables.takeUnless { it.isDisposed }?.clear()
    }

    override fun onCleared() {
        // dispose makes the container final, ending every subscription for good once the view
        // model is gone.
        disposables.takeUnless { it.isDisposed }?.dispose()
    }

    // Reloads the navigation of the current store and reports the progress in the returned LiveData
    fun loadNavigation(): MutableLiveData<Resource<Unit>> {
        // A fresh LiveData on each call, so each caller observes only its own reload.
        val result = MutableLiveData<Resource<Unit>>()
        // take(1) uses only the current store id. concatMapEager with default buffer sizes keeps
        // results in source order. The returned LiveData gets Processing on subscribe, then each
        // reload result, and SuccessResultSetter posts Success(Unit) after each of those results.
        val c = (storeIdFlow.take(1)
                .concatMapEager(StoreIdNavigationMapper(this), Flowable.bufferSize(), Flowable.bufferSize())
                .doOnSubscribe(ProcessingResultSetter(result))
                .doOnNext(ResultForwarder(result))).distinctUntilChanged().subscribe(
            SuccessResultSetter(result),
            ErrorResultSetter(result)
        )
        disposables.add(c)
        return result
    }
    // Separate objects for complex lambdas
    object StructureResourceMapper : (Resource<TopNavigationStructure>) -> Resource<List<Any>?> {
        override fun invoke(structureRes: Resource<TopNavigationStructure>): Resource<List<Any>?> {
            // Keeps the state kind and, for errors, source, message and type; only the data goes
            // through toSections, and null data stays null.
            return when (structureRes) {
                is Resource.Success -> Resource.Success(structureRes.data?.let(::toSections))
                is Resource.Processing -> Resource.Processing(structureRes.data?.let(::toSections))
                is Resource.Error -> {
                    val resError = structureRes as Resource.Error<TopNavigationStructure>
                    Resource.Error(
                        resError.source,
                        resError.message,
                        resError.data?.let(::toSections),
                        resError.type
                    )
                }
            }
        }
    }
    /**
     * Used by navigationLiveData's onErrorReturn, which emits this Error and then completes the
     * stream.
     */
    object ThrowableToErrorMapper : (Throwable) -> Resource.Error<Nothing> {
        override fun invoke(e: Throwable): Resource.Error<Nothing> {
            return Resource.Error(
                source = ErrorSource.THROWABLE,
                message = e.localizedMessage
            )
        }
    }
}
