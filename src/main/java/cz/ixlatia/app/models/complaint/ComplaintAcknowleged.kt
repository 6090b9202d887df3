/*
 * Holds the outcome of an acknowledged complaint, with the widget shown and no items unless set.
 */
package cz.ixlatia.app.models.complaint

import cz.ixlatia.domain.model.Price

data class ComplaintAcknowleged(
        val hideWidget: Boolean = false,
        val totalPrice: Price,
        val creditSolution: CreditSolution,
        val items: List<ComplaintSuccessItem> = emptyList())
