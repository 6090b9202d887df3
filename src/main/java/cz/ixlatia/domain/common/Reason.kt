/*
 * Enumerates failure reasons such as not found, unauthorized, connection and restricted.
 */
package cz.ixlatia.domain.common

enum class Reason {
    NOT_FOUND,
    CLIENT_ERROR,
    UNAUTHORIZED,
    SERVER_ERROR,
    CONNECTION,
    THROWABLE,
    RESTRICTED
}
