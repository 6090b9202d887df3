/*
 * Builds the homepage delivery header from a model and reads its subtitle. The same reserved model
 * is checked twice, once with its reservation still running and once with it past, to show that
 * the end time decides which text is shown.
 */
package cz.ixlatia.app.ui.common

import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Homepage delivery header: the subtitle counts down a reserved slot, else shows the next delivery. */
@RunWith(RobolectricTestRunner::class)
class UserDeliveryInfoViewTest {

    /**
     * The header is built on the application context wrapped in the MaterialComponents light
     * theme, with no activity.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )

    /**
     * Makes a fresh view for each model and returns its subtitle right after the model is set,
     * with no layout or looper step, so the text must be filled in when the model is assigned.
     */
    private fun subtitleFor(model: UserDeliveryInfoView.Model): String {
        val view = UserDeliveryInfoView(context, null)
        view.model = model
        return view.findViewById<TextView>(R.id.subtitle)!!.text.toString()
    }

    @Test
    fun reservedSlotCountsDownItsMinutesUntilItExpires() {
        val reserved = UserDeliveryInfoView.Model(
            deliveryAddress = "Main Street 1",
            reservationTimeWindow = "Today 10:00-11:00",
            nextDeliveryTimeWindow = "Tomorrow 8:00-9:00",
            slotReserved = true,
            slotReservationEnabled = true,
            slotReservationUntil = Date(System.currentTimeMillis() + 10 * 60_000L + 30_000L),
        )
        // The reservation ends 630 000 ms from now and a little less by the time the view reads
        // it, yet it shows 10 rather than 11, so the remaining minutes are rounded down.
        assertEquals("Today 10:00-11:00 Reserved for 10 minutes", subtitleFor(reserved))

        val expired = reserved.copy(slotReservationUntil = Date(System.currentTimeMillis() - 1_000L))
        // Only the end time moves into the past while slotReserved stays true, and the subtitle
        // falls back to the next delivery window with "Reserve a slot".
        assertEquals("Tomorrow 8:00-9:00 Reserve a slot", subtitleFor(expired))
    }
}
