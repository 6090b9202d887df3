/*
 * Pairs a query and optional message with its correction kind, possibly NONE.
 */
package cz.ixlatia.domain.model.search

data class SearchCorrection(
    val query: String,
    val message: String?,
    val correctionType: CorrectionType
) {
    enum class CorrectionType {
        NONE,
        RELAXATION,
        CORRECTION
    }
}
