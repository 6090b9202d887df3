package cz.ixlatia.domain.repository

/**
 * Facts about the device the app runs on.
 */
interface SystemRepository {
    fun getOSVersion(): Int
}
