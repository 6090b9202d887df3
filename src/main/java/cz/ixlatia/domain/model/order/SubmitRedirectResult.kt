/*
 * Result of a submit redirect: either order data on success, or a nullable failure message.
 */
package cz.ixlatia.domain.model.order

sealed interface SubmitRedirectResult {
    data class Failed(val message: String?) : SubmitRedirectResult
    data class Success(val data: OrderSuccessData) : SubmitRedirectResult
}
