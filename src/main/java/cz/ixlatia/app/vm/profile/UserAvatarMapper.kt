/*
 * Copies a user, replacing its image URL with the view model's profile picture URL requested at
 * 200 by 200.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.model.User

class UserAvatarMapper(
    private val viewModel: UserProfileViewModel,
) : (User) -> User {
    override fun invoke(user: User): User {
        return user.copy(imageUrl = viewModel.pictureUrlSource.getProfilePictureUrl(200, 200))
    }
}
