package cz.ixlatia.api.dto.request.order

/**
 * An empty interface, so implementing it adds a type without requiring any members.
 */
interface ConfirmPaymentRequest
