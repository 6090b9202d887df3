/*
 * Gives the drop-in launcher the name DropInPaymentHelper within the payment package.
 */
package payment

typealias DropInPaymentHelper = checkout.config.DropInLauncher
