/*
 * Static entry point that routes tracking events to a TrackingSender resolved from the global Koin
 * context. The companion creates an instance only to act as a KoinComponent and resolves the
 * sender lazily, on the first event that needs it. Monetization and checkout events are sent
 * asynchronously on the sender's scope, and other event types are logged as errors.
 */
package cz.ixlatia.tracking

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import cz.ixlatia.domain.model.tracking.CheckoutEventData
import cz.ixlatia.domain.model.tracking.EventDataBase
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.sender.sendCheckoutCoroutine
import cz.ixlatia.tracking.sender.sendMonetizationCoroutine
import cz.ixlatia.tracking.sender.TrackingSender
import org.koin.core.Koin
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlinx.coroutines.launch

class TrackingEventLogger : KoinComponent {

    companion object {
        @JvmField
        val sender: Lazy<TrackingSender>

        init {
            val logger = TrackingEventLogger()
            // SYNCHRONIZED so concurrent first calls resolve the sender once; Koin must be started
            // before the first track call, not before class load.
            sender = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                val component: KoinComponent = logger
                val qualifier: Qualifier? = null
                val parameters: (() -> ParametersHolder)? = null
                // TrackingEventLogger implements only KoinComponent, so the else branch resolves
                // from the global Koin instance.
                if (component is KoinScopeComponent) {
                    component.scope.get<TrackingSender>(TrackingSender::class, qualifier, parameters)
                } else {
                    component.getKoin().get<TrackingSender>(TrackingSender::class, qualifier, parameters)
                }
            }
        }

        @JvmStatic
        fun track(
            eventData: EventDataBase,
            visitorIdOverride: Boolean,
        ) {
            if (eventData is MonetizationEvent) {
                // A SHOW event without an impression id is dropped unless visitorIdOverride is
                // true; for example SHOW with impressionId "" and override false makes takeIf
                // return null, so nothing is launched.
                val isExtraEarlyTrackHack =
                    eventData.eventType == MonetizationEvent.Type.SHOW &&
                            eventData.impressionId.isNullOrEmpty()
                val monetizationEvent = eventData.takeIf { !isExtraEarlyTrackHack || visitorIdOverride }
                monetizationEvent?.let {
                    val trackingSender = sender.value
                    // launch returns at once; a failure while sending goes to the sender's
                    // exception handler, never to the caller of track.
                    trackingSender.scope.launch(trackingSender.exceptionHandler) {
                        sendMonetizationCoroutine(trackingSender, eventData)
                    }
                }

            } else if (eventData is CheckoutEventData) {
                val trackingSender = sender.value
                trackingSender.scope.launch(trackingSender.exceptionHandler) {
                    sendCheckoutCoroutine(eventData, trackingSender)
                }
            } else {
                Logger.e(null, "Unsupported tracking event: $eventData")
            }
        }
    }

    override fun getKoin(): Koin {
        // Resolves Koin from the platform default context, the same one the lazy sender lookup
        // uses.
        return org.koin.mp.KoinPlatformTools.defaultContext().get()
    }
}
