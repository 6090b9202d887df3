package cz.ixlatia.domain.model.slots

/**
 * Model represents a summary of time slot restrictions.
 *
 * @param title title of restriction.
 * @param restrictions list of restrictions.
 */
data class RestrictionSummary(
    val title: String?,
    val restrictions: List<Restriction> = emptyList()
)
