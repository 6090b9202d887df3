package cz.ixlatia.app.user.cart

data class UserMessage(
    val message: String, val severity: Int
) {
    /**
     * Prints "Message" rather than the class name, e.g. Message(message=Hi, severity=2).
     */
    override fun toString(): String = "Message(message=$message, severity=$severity)"
}
