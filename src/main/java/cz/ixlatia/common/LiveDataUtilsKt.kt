package cz.ixlatia.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy

/**
 * Translates current instance to [LiveData] instance.
 *
 * @return [LiveData] instance using the given backpressure strategy (LATEST by default).
 */
fun <T> io.reactivex.Observable<T>.toLiveData(
    backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST
): LiveData<T> = fromPublisher(toFlowable(backpressureStrategy))

/**
 * Translates current single to [LiveData] instance.
 *
 * @return [LiveData] instance with the LATEST backpressure strategy.
 */
fun <T> io.reactivex.Single<T>.toLiveDataFromSingle(): LiveData<T> =
    toObservable().toLiveData(backpressureStrategy = BackpressureStrategy.LATEST)

/**
 * Every call returns false, so the observer is removed after the first delivered value.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observeUntilFalse(
        owner = owner,
        observer = { t ->
            observer(t)
            return@observeUntilFalse false
        }
    )
}

/**
 * Keeps observing while observer returns true; the first false detaches it.
 */
fun <T> LiveData<T>.observeUntilFalse(owner: LifecycleOwner, observer: (T) -> Boolean) {
    val source: LiveData<T> = this
    source.observe(
        owner,
        object : Observer<T> {
            override fun onChanged(t: T) {
                val canContinue: Boolean = observer.invoke(t)
                if (!canContinue) {
                    // LiveData allows removal during dispatch; later values are not delivered.
                    source.removeObserver(this)
                }
            }
        }
    )
}

/** The same as [io.reactivex.Single.toLiveDataFromSingle], called with the single as its argument. */
@JvmName("toLiveDataFromSingleOf")
fun <T> toLiveDataFromSingle(single: io.reactivex.Single<T>): LiveData<T> = single.toLiveDataFromSingle()
