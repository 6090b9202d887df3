/*
 * A stateless function object that returns the possibly null data held by a Resource of User, used
 * with peek to read the user.
 */
package cz.ixlatia.app.ui.profile

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User

object UserExtractor : Function1<Resource<User>, User?> {
    override fun invoke(p1: Resource<User>): User? {
        return p1.data
    }
}
