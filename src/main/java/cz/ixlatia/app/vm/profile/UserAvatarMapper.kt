package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.model.User

class UserAvatarMapper(
    private val analyticsTracker: AnalyticsTracker,
) : (User) -> User {
    /**
     * Replaces only the avatar, requested at 200 by 200; every other field comes from the copied
     * user.
     */
    override fun invoke(user: User): User {
        return user.copy(avatar = analyticsTracker.getAvatar(200, 200))
    }
}
