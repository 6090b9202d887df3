package cz.ixlatia.app.user.cart

data class UserMessage(
    val message: String, val severity: Int
) {
    /**
     * Prints "Message" rather than the class name, e.g. Message(message=Hi, severity=2).
     */
    override fun toString(): String = "Message(message=$message, severity=$severity)"

    /** The severity values, from the least to the most urgent. */
    object Severity {
        const val INFO = 1
        const val WARNING = 2
        const val ERROR = 3
    }
}
