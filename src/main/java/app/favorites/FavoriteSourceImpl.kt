package app.favorites

import app.flow.Flow
import cz.ixlatia.app.user.UserRepository
import cz.ixlatia.domain.source.FavoriteSource

class FavoriteSourceImpl(
    val userManager: UserRepository,
) : FavoriteSource {
    /**
     * Delegates to the user's favorite repository; the Flow reflects that repository's favorite
     * state for this id.
     */
    override fun isFavorite(productId: Long): Flow<Boolean> {
        return userManager.favoriteRepository.isFavoriteProduct(productId)
    }
}
