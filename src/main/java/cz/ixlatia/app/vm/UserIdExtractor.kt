/*
 * Extracts a user's id for use with Optional.peek.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.domain.model.User

object UserIdExtractor : Function1<User, Long?> {

    override fun invoke(user: User): Long? = user.id
}
