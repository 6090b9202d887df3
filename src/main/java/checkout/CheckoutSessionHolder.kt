package checkout

/**
 * Hands out the customer's session. A premium payment result or a cancellation resets it, since
 * the membership it carries has changed on the server.
 */
interface CheckoutSessionHolder {
    fun getSession(): CheckoutSession
}

/** The customer's session as the premium repositories reset it. */
fun interface CheckoutSession {
    fun reset()
}
