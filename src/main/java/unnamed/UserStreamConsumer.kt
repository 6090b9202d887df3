package unnamed

import app.analytics.AnalyticsTracker
import cz.ixlatia.domain.common.Optional
import io.reactivex.functions.Consumer
import user.UserData

/**
 * Hands each state of the signed-in user (empty when nobody is signed in) to every analytics
 * tracker as its user properties.
 */
class UserStreamConsumer : Consumer<Optional<UserData>> {
    override fun accept(user: Optional<UserData>) {
        for (tracker in AnalyticsTracker.listeners.values) {
            tracker.setUserProperties(user.get())
        }
    }
}
