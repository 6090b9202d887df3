package exceptions

/**
 * A call that succeeded without the body its caller needs.
 */
class EmptyResponseException(message: String) : RuntimeException(message)
