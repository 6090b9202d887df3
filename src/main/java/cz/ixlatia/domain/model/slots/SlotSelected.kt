/*
 * Holds nullable flags, each marking one kind of slot as selected.
 */
package cz.ixlatia.domain.model.slots

data class SlotSelected(
    val eco: Boolean?,
    val cheapest: Boolean?,
    val firstCheapest: Boolean?,
    val first: Boolean?,
    val free: Boolean?,
    val express: Boolean?,
)
