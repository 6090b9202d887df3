@file:JvmName("LiveDataReactiveSteamsKt")

package androidx.lifecycle

import org.reactivestreams.Publisher

/*
 * Stand-in for lifecycle-reactivestreams-ktx (no version is served here): the extension the app
 * calls, over the LiveDataReactiveStreams stand-in.
 */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
