/*
 * Empty interface with no methods, usable only as a type marker.
 */
package cz.ixlatia.app.payment;

public interface PaymentMarker {
}
