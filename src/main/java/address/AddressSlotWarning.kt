/*
 * Wraps an announcement as an identifiable item whose id defaults to a layout id.
 */
package address

import com.sezamo.app.R
import cz.ixlatia.domain.model.announcement.Announcement

data class AddressSlotWarning(override val id: Number = R.layout.slot_cancel_warning, val anouncement: Announcement) : Identifiable
