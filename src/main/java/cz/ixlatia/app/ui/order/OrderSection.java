/*
 * Keys that identify each order review section to its holder and manager.
 */
package cz.ixlatia.app.ui.order;

public enum OrderSection {
	Destination,
	CustomerInfo,
	Payment,
	Packaging,
	CourierInfo,
	DeliveryTime
}
