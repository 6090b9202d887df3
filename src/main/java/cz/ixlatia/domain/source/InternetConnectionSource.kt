package cz.ixlatia.domain.source

import `is`.e_2

interface InternetConnectionSource {

    /**
     * Availability is delivered through e_2 instead of a direct Boolean.
     */
    fun isAvailable(): e_2<Boolean>
}
