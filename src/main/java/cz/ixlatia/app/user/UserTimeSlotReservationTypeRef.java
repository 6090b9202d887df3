/*
 * Captures the UserTimeSlotReservation type so Jackson's readValue can parse the stored JSON
 * column.
 */
package cz.ixlatia.app.user;

import com.fasterxml.jackson.core.type.TypeReference;

import cz.ixlatia.app.user.models.UserTimeSlotReservation;

public final class UserTimeSlotReservationTypeRef extends TypeReference<UserTimeSlotReservation> {
}
