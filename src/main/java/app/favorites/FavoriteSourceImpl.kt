package app.favorites

import cz.ixlatia.app.user.UserManager
import io.reactivex.Flowable
import cz.ixlatia.domain.source.FavoriteSource

class FavoriteSourceImpl(
    val userManager: UserManager,
) : FavoriteSource {
    /**
     * Delegates to the user's database; the Flowable reflects its favorite state for this id.
     */
    override fun isFavorite(productId: Long): Flowable<Boolean> {
        return userManager.database.isFavorite(productId)
    }
}
