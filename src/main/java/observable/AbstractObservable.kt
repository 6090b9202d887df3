package observable

import `is`.m_2
import `is`.q_2

abstract class AbstractObservable<T> : m_2<T>() {
    /**
     * Subscribing here also pushes the current value at once, while InnerObservable subscribes
     * without that initial emission.
     */
    final override fun t(observer: q_2<in T>) {
        subscribeActual(observer)
        // initialising subscriber value
        observer.f(getValue())
    }

    abstract fun getValue(): T
    abstract fun subscribeActual(observer: q_2<in T>)

    inner class InnerObservable : m_2<T>() {
        override fun t(observer: q_2<in T>) {
            this@AbstractObservable.subscribeActual(observer)
        }
    }
}
