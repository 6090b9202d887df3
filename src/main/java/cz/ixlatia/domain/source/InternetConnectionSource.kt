package cz.ixlatia.domain.source

import io.reactivex.Flowable

interface InternetConnectionSource {

    /**
     * Availability is delivered through Flowable instead of a direct Boolean.
     */
    fun isAvailable(): Flowable<Boolean>
}
