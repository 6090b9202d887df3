/*
 * Immutable record of one warranty-claim item: its name, nullable image URL, price, number of
 * claimed pieces and its list of complaint reasons.
 */
package cz.ixlatia.app.models.complaint

import cz.ixlatia.domain.model.Price

data class ComplaintSuccessItem(val name: String,
                                val warrantyClaimItemId: Long,
                                val imageUrl: String?,
                                val price: Price,
                                val claimedPieces: Int,
                                val reasons: List<ComplaintReason>
)
