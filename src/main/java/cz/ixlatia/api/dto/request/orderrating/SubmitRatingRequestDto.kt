/*
 * Carries separate order and courier ratings, each with an optional comment, plus attached image
 * Uris.
 */
package cz.ixlatia.api.dto.request.orderrating

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both ratings default to -1 but stay nullable, so a caller can still pass null explicitly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitRatingRequestDto(
    @JsonProperty("ratingOrder") val ratingOrder: Int? = RatingValueDto.NO_RATING,
    @JsonProperty("commentOrder") val commentOrder: String? = null,
    @JsonProperty("ratingCourier") val ratingCourier: Int? = RatingValueDto.NO_RATING,
    @JsonProperty("commentCourier") val commentCourier: String? = null,
    @JsonProperty("imageUris") val imageUris: List<Uri> = emptyList()
)
