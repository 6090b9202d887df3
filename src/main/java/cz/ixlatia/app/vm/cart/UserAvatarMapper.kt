/*
 * Returns a copy of the user whose avatar is the clock's image URL at 200 by 200.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.model.User

class UserAvatarMapper(
    private val viewModel: CartViewModel,
) : (User) -> User {
    override fun invoke(user: User): User {
        val copy = user.copy(avatar = viewModel.clock.imageUrl(200, 200))
        return copy
    }
}
