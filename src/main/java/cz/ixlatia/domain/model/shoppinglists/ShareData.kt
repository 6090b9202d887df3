/*
 * Sharing details for one list; since it is not a data class, instances compare by reference.
 */
package cz.ixlatia.domain.model.shoppinglists

class ShareData(
        val listId: Long,
        val type: ShareListType?,
        val urlLink: String,
        val identifier: String,
        val shareMessage: String
)
