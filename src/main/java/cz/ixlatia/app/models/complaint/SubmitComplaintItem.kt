/*
 * Immutable pair of a claimed piece count and the inventory id it refers to.
 */
package cz.ixlatia.app.models.complaint

data class SubmitComplaintItem(
        val claimedPieces: Int,
        val inventoryId: Long)
