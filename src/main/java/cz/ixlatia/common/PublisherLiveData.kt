package cz.ixlatia.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import org.reactivestreams.Publisher

/**
 * lifecycle-reactivestreams' `LiveDataReactiveStreams.fromPublisher`, which Java calls by that name
 * and Kotlin reaches only as the extension [toLiveData] (the library is Kotlin since 2.6).
 */
fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = publisher.toLiveData()
