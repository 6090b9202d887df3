/*
 * Gives the current user id for tracking by blocking the calling thread until the user stream
 * emits its first value.
 */
package cz.ixlatia.app.source

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.source.TrackingSource

/**
 * Provides the current user ID for tracking
 */
internal class UserIdTrackingSource(val userSession: UserRepository2) : TrackingSource {
    override fun getUserId(): Long? =
        try {
            userSession.observeUsers().blockingFirst()
        } catch (error: Throwable) {
            // Any thrown error gives null instead of propagating.
            ErrorToNullMapper(error)
        }

    object ErrorToNullMapper : (Throwable) -> Long? {
        override fun invoke(error: Throwable): Long? {
            return null
        }
    }
}
