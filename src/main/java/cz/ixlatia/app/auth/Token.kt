/*
 * Holds an access token string together with its expiry time.
 */
package cz.ixlatia.app.auth

import java.util.Date

data class Token(val token: String? = null, val expires: Date? = null) {

    /**
     * Gives false for null or empty text before expires is read; otherwise true only while expires
     * lies after the current time.
     */
    val isValid: Boolean
        get() = !(token == null || token.isEmpty()) && expires!!.time > Date().time

    override fun toString(): String {
        return "Token(token=$token, expires=$expires)"
    }
}
