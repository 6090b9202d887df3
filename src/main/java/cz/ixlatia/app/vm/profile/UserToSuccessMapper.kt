/*
 * A function object that wraps any user, unchanged, in a successful resource.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User

object UserToSuccessMapper : (User) -> Resource<User> {
    override fun invoke(user: User): Resource<User> {
        return Resource.Success(user)
    }
}
