/*
 * A single suspending call taking a URL and returning nothing.
 */
package cz.ixlatia.domain.repository

interface TrackingRepository {
    suspend fun trackViaUrl(url: String)
}
