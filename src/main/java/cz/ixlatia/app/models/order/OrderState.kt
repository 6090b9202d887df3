/*
 * Order lifecycle states; OrderDetail defaults to UNKNOWN when none is given.
 */
package cz.ixlatia.app.models.order

enum class OrderState {
	UPCOMING, FINISHED,
	UNKNOWN
}
