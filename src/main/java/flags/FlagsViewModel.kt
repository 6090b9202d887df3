package flags

import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.ViewModel
import app.flags.BooleanSource
import app.flags.ConstantBoolean
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.domain.repository.UserRepository

/**
 * Tells the premium wrapper whether the signed-in user is a member (the premium profile) or not
 * (the landing page), as a one-shot event.
 */
class FlagsViewModel(tracker: UserRepository) : ViewModel() {

    // The first answer only: the user row changes again after a payment (a renewed session), and
    // each further answer would set the premium graph anew.
    val state: LiveData<ConsumableEvent<BooleanSource>> = fromPublisher(
        tracker.isUserPremium().take(1).map { premium -> (ConstantBoolean(premium) as BooleanSource).wrapEvent() }
    )
}
