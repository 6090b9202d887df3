/*
 * Integer rating constants; -1 is the default rating in submit requests.
 */
package cz.ixlatia.api.dto.request.orderrating

object RatingValueDto {
    const val NO_RATING = -1
    const val VERY_LOW = 1
    const val LOW = 3
    const val HIGH = 4
    const val VERY_HIGH = 5
}
