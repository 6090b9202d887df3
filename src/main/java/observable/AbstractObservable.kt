/*
 * An Observable base that registers each subscriber through subscribeListener and then immediately
 * emits getValue() as its first item. InnerObservable registers listeners without that initial
 * emission.
 */
package observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class AbstractObservable<T> : Observable<T>() {
    final override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        // initialising subscriber value
        observer.onNext(getValue())
    }

    abstract fun getValue(): T
    abstract fun subscribeListener(observer: Observer<in T>)

    inner class InnerObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            this@AbstractObservable.subscribeListener(observer)
        }
    }
}
