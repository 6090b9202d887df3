/*
 * Kinds of share visibility; ShareData holds one of these or null.
 */
package cz.ixlatia.domain.model.shoppinglists

enum class ShareListType {
    PUBLIC,
    LINK,
    UNKNOWN
}
