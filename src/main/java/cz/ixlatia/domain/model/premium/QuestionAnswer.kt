/*
 * Pairs one question with its answer; both strings are required.
 */
package cz.ixlatia.domain.model.premium

data class QuestionAnswer(
    val question: String,
    val answer: String
)
