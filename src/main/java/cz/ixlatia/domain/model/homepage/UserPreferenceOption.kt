/*
 * Holds one preference question with its title, a mutable integer answer and an optional icon
 * path.
 */
package cz.ixlatia.domain.model.homepage

data class UserPreferenceOption(
    val title: String,
    val question: String,
    var answer: Int,
    val iconPath: String?
)
