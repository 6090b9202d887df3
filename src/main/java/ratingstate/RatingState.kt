package ratingstate

import android.net.Uri

/**
 * What the order rating screen holds: the grades (0 very positive to 3 very negative, -1 none),
 * the notes and the photos to send.
 */
sealed interface RatingState {
    val orderRating: Int
    val orderNote: String?
    val deliveryRating: Int
    val deliveryNote: String?
    val imageUris: List<Uri>
}

data class RatingPageState(
    override val orderRating: Int,
    override val orderNote: String?,
    override val deliveryRating: Int,
    override val deliveryNote: String?,
    override val imageUris: List<Uri>
) : RatingState

/** The order's rating answer: whether a complaint can be filed for it. */
sealed class RatingData {
    abstract val hasComplaint: Boolean
}

data class RatingWarranty(override val hasComplaint: Boolean) : RatingData()
