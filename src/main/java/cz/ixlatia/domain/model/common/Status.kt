/*
 * Enumerates three outcome states: success, error, and a third unknown state.
 */
package cz.ixlatia.domain.model.common

enum class Status {
    SUCCESS,
    ERROR,
    UNKNOWN
}
