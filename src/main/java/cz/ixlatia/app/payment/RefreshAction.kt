/*
 * Marker callback; OneClickAdyenProvider turns any unfinished current state into Canceled.
 */
package cz.ixlatia.app.payment

class RefreshAction : PaymentCallback<Unit>
