/*
 * Outcome of syncing a cart product, as held in ProductReview.syncResult.
 */
package cz.ixlatia.domain.model.cart

enum class SyncResult {

    SUCCESS,
    ERROR

}
