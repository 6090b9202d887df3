package cz.ixlatia.app.auth

import cz.ixlatia.domain.model.User

/**
 * The outcome of one authentication call: result 0 is success, 2 a server error, anything else a
 * failure; the user is attached only for authType 0.
 */
data class AuthResult(
    val user: User?,
    val authType: Int,
    val result: Int,
    val errorMessage: String?
)
