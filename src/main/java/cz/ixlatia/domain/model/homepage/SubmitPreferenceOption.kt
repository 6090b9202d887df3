/*
 * Pairs a question with a mutable integer answer, which equals and hashCode both use.
 */
package cz.ixlatia.domain.model.homepage

data class SubmitPreferenceOption(
    val question: String,
    var answer: Int,
)
