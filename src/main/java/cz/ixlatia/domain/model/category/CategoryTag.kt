/*
 * Links a tag to a category with an update time.
 */
package cz.ixlatia.domain.model.category

import java.util.Date

data class CategoryTag(
    val categoryId: Long,
    val tag: String,
    val updated: Date = Date()
) {
    /**
     * Leaving out the date sets updated to the current time; this form can also be called from
     * Java.
     */
    constructor(categoryId: Long, tag: String) : this(categoryId, tag, Date())
}
