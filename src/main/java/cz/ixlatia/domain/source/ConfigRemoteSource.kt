package cz.ixlatia.domain.source

import io.reactivex.Observable

interface ConfigRemoteSource {

    fun getBooleanValue(key: String, defValue: Boolean = false): Boolean

    fun getBooleanValueRx(key: String, defValue: Boolean = false): Observable<Boolean>

    /**
     * Only the Long getter suspends. Its defValue defaults to 0.
     */
    suspend fun getLongValue(key: String, defValue: Long = 0): Long

    /** The string under [key], null when it is empty or absent. */
    fun getStringValue(key: String): String?
}
