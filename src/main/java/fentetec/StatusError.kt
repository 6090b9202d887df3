/*
 * An Error carrying an integer status code, with optional body text as its message; wrapping a
 * cause instead records code 200. Equality and hashCode combine code, message and cause, so two
 * instances match only when all three match.
 */
package fentetec

class StatusError : Error {
    val code: Int

    constructor(code: Int, body: String?) : super(body, null) {
        this.code = code
    }

    constructor(cause: Throwable) : super(cause) {
        this.code = 200
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is StatusError) {
            return false
        }

        if (this.code != other.code) {
            return false
        }

        if (this.message != other.message) {
            return false
        }

        return this.cause == other.cause
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (this.message?.hashCode() ?: 0)
        result = 31 * result + (this.cause?.hashCode() ?: 0)
        return result
    }
}
