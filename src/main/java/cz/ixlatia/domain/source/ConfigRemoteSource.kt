package cz.ixlatia.domain.source

import `is`.m_2

interface ConfigRemoteSource {

    fun getBooleanValue(key: String, defValue: Boolean = false): Boolean

    fun getBooleanValueRx(key: String, defValue: Boolean = false): m_2<Boolean>

    /**
     * Only the Long getter suspends. Its defValue defaults to 0.
     */
    suspend fun getLongValue(key: String, defValue: Long = 0): Long
}
