package cz.ixlatia.domain.model.common

/**
 * Server error DO.
 */
data class ServerError(
    val code: Int = -1,
    val type: String?,
    val message: String?
)
