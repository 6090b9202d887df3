/*
 * Holds an optional message text, title and OK button label; every field may be null.
 */
package cz.ixlatia.domain.model.category

data class CategoryMessage(
    val message: String?,
    val title: String?,
    val buttonOKLabel: String?,
)
