/*
 * Enumerates five action constants for orders, with UNKNOWN kept as its own value.
 */
package cz.ixlatia.app.models.order

enum class Action {
    COMPLAINT, CHANGE_SLOT, REPEAT_ORDER, NOTE_CHANGE, UNKNOWN
}
