/*
 * Empty interface generic over DATA; it declares no methods.
 */
package cz.ixlatia.app.payment;

public interface PaymentCallback<DATA> {
}
