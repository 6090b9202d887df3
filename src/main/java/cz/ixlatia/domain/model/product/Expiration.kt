/*
 * Models product shelf life as unknown, as durability figures or as a fixed best-before date.
 */
package cz.ixlatia.domain.model.product

import java.util.Date

sealed class Expiration {
    object Unknown : Expiration()
    data class Standard(val avgDurability: Int?, val minDurability: Int?) : Expiration()
    data class BestBefore(val expirationDate: Date) : Expiration()
}
