/*
 * Lists payment gateway kinds, with UNKNOWN as a separate value beside the three named gateways.
 */
package cz.ixlatia.domain.model.config

enum class PaymentGatewayType {
    CSOB, ADYEN, WEBPAY, UNKNOWN
}
