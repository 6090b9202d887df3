package timeformat

import android.content.Context
import com.sezamo.app.R
import cz.ixlatia.common.getQuantityString

/** The time-slot reservation dialogs' helper: a reservation's remaining time in words. */
object ReservationDurationHelper {

    /** The whole minutes as the reservation's duration ("15 minutes"). */
    fun formatDuration(context: Context, minutes: Int): String =
        context.getQuantityString(R.plurals.slot_reservation_duration, minutes, minutes)
}
