/*
 * Holds order and delivery ratings, each with an optional note, plus image URIs.
 */
package cz.ixlatia.app.models.orderrating

import android.net.Uri

data class Rating(
    val orderRating: Int,
    val orderRatingNote: String?,
    val deliveryRating: Int,
    val deliveryRatingNote: String?,
    val imageUris: List<Uri>
)
