/*
 * Value holding a validation status code and an optional message, with equality, hashing and text
 * built from both fields.
 */
package cz.ixlatia.app.user.cart

/**
 * Status codes: 0 = cart valid, 1 = cart sync failed, 2 = request failed, 3 = validation failed.
 */
class ValidateCartResult(val errorMessage: String?, val status: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidateCartResult) {
            return false
        }
        return status == other.status && errorMessage == other.errorMessage
    }

    /**
     * Mixes status and message, counting a missing message as 0, so equal results always hash
     * alike.
     */
    override fun hashCode(): Int = status.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)

    override fun toString(): String = "ValidateCartResult(status=$status, errorMessage=$errorMessage)"
}
