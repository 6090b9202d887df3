package cz.ixlatia.domain.source

import io.reactivex.Flowable

interface FavoriteSource {
    /**
     * Each product is checked individually, with the answer delivered through Flowable.
     */
    fun isFavorite(productId: Long): Flowable<Boolean>
}
