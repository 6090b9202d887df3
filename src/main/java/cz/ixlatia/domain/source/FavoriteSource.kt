package cz.ixlatia.domain.source

import `is`.e_2

interface FavoriteSource {
    /**
     * Each product is checked individually, with the answer delivered through e_2.
     */
    fun isFavorite(productId: Long): e_2<Boolean>
}
