/*
 * Pairs a saved destination with whether the user holds an active time slot reservation.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.app.models.Destination

data class AddressSuccessVo(val destination: Destination, val activeTimeSlotReservation: Boolean)
