package cz.ixlatia.domain.source

/**
 * The user id that tracking events carry.
 */
interface TrackingSource {
    fun getUserId(): Long?
}
