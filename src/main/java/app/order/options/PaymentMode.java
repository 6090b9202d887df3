/*
 * Four constants with no fields or behavior of their own.
 */
package app.order.options;

public enum PaymentMode {
    ONE_CLICK_CARD,
    ONE_CLICK_GOOGLE_PAY,
    DROP_IN,
    DIRECT
}
