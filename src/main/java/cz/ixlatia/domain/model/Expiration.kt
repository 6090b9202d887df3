/*
 * Exposes two optional stored counts, hiding them when show is false.
 */
package cz.ixlatia.domain.model

data class Expiration(
    private val _afterDelivery: Int?,
    private val _meanDurability: Int?,
    val show: Boolean
) {
    val afterDelivery: Int? get() {
      return _afterDelivery?.let {
        // Zero or negative values also map to null, so 0 gives null while 5 stays 5.
        if (show && it > 0) it else null
      }
    }

    val meanDurability: Int? get() {
      return _meanDurability?.let {
        if (show && it > 0) it else null
      }
    }
}
