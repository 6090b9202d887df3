package session

import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import app.order.options.SelectedTimeSlot
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.domain.common.Optional
import io.reactivex.Flowable

/**
 * The order's chosen delivery slot, as the order review's collapsed slot summary follows it: the
 * loaded review's time-slot section (its slot, dates and price, its summary as the label); empty
 * while the review has none. The review is the one the order review's view model holds ([review],
 * set as the view model is made; Koin makes a repository per request), read whenever the summary
 * starts watching.
 */
object SlotSession {

    /** The order review's repository of the screen that is open. */
    @Volatile
    @JvmStatic
    var review: OrderReviewRepository? = null

    @JvmField
    val selectedSlot: LiveData<Optional<SelectedTimeSlot>> = fromPublisher(
        Flowable.defer {
            val repository = review ?: return@defer Flowable.just(Optional.empty<SelectedTimeSlot>())
            repository.observeReview().map { review ->
                val section = review.get()?.timeSlotSection
                val slot = section?.slot
                if (slot == null) Optional.empty()
                else Optional.create(SelectedTimeSlot(slot.slotId, slot.since, slot.till, slot.slotType, section.title.orEmpty(), slot.price))
            }.distinctUntilChanged()
        }
    )
}
