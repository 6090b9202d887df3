package observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class AbstractObservable<T> : Observable<T>() {
    /**
     * Subscribing here also pushes the current value at once, while InnerObservable subscribes
     * without that initial emission.
     */
    final override fun t(observer: Observer<in T>) {
        subscribeActual(observer)
        // initialising subscriber value
        observer.f(getValue())
    }

    abstract fun getValue(): T
    abstract fun subscribeActual(observer: Observer<in T>)

    inner class InnerObservable : Observable<T>() {
        override fun t(observer: Observer<in T>) {
            this@AbstractObservable.subscribeActual(observer)
        }
    }
}
