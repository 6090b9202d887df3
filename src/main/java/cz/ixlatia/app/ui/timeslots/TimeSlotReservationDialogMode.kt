/*
 * A Parcelable sealed set of states for the time slot reservation dialog. Each subclass holds only
 * the data its state needs, so a single value describes the state, and its subtype alone tells
 * which fields exist. Parcelize generates the parceling code for every subclass.
 */
package cz.ixlatia.app.ui.timeslots

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed class TimeSlotReservationDialogMode(): Parcelable {
    @Parcelize
    data class Confirmation(
        val reservationTime: String,
        val duration: Int
    ) : TimeSlotReservationDialogMode()

    @Parcelize
    data class Result(
        val title: String,
        val subTitle: String
    ) : TimeSlotReservationDialogMode()

    /**
     * reservationValidTo is kept as a Date, while the other times are already strings.
     */
    @Parcelize
    data class Info(
        val reservationTime: String,
        val reservationValidTo: Date,
        val subOrderValidTill: String
    ) : TimeSlotReservationDialogMode()

    @Parcelize
    data class Change(
        val reservationTimeFrom: String,
        val reservationTimeTo: String,
        val duration: Int
    ) : TimeSlotReservationDialogMode()

    /**
     * Expiring, Expired, SoldOut and CannotReserve each carry only the reservation time, so they
     * are told apart by type alone.
     */
    @Parcelize
    data class Expiring(
        val reservationTime: String
    ) : TimeSlotReservationDialogMode()

    @Parcelize
    data class Expired(
        val reservationTime: String
    ) : TimeSlotReservationDialogMode()

    @Parcelize
    data class SoldOut(
        val reservationTime: String
    ) : TimeSlotReservationDialogMode()

    @Parcelize
    data class CannotReserve(
        val reservationTime: String
    ) : TimeSlotReservationDialogMode()
}
