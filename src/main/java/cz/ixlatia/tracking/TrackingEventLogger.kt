package cz.ixlatia.tracking

import components.KoinComponent
import components.KoinScopeComponent
import cz.ixlatia.domain.model.tracking.CheckoutEventData
import cz.ixlatia.domain.model.tracking.EventDataBase
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.sender.SendCheckoutCoroutine
import cz.ixlatia.tracking.sender.SendMonetizationCoroutine
import cz.ixlatia.tracking.sender.TrackingSender
import koincore.Koin
import logging.Logger
import params.ParametersHolder
import qualifiers.Qualifier
import kotlinx.coroutines.launch

class TrackingEventLogger : KoinComponent {

    companion object {
        @JvmField
        val sender: Lazy<TrackingSender>

        init {
            val logger = TrackingEventLogger()
            // The block runs when sender.value is first read, not when the companion initialises.
            // It uses the component's own scope if it is a KoinScopeComponent, otherwise the root
            // scope.
            sender = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                val component: KoinComponent = logger
                val qualifier: Qualifier? = null
                val parameters: (() -> ParametersHolder)? = null
                (if (component is KoinScopeComponent) component.getScope() else component.getKoin().scopeRegistry.rootScope)
                    .a(parameters, TrackingSender::class, qualifier)
            }
        }

        @JvmStatic
        fun track(
            eventData: EventDataBase,
            visitorIdOverride: Boolean,
        ) {
            if (eventData is MonetizationEvent) {
                // A SHOW event whose impressionId is null or empty is dropped, unless
                // visitorIdOverride is true. Every other monetization event is sent.
                val isExtraEarlyTrackHack =
                    eventData.eventType == MonetizationEvent.Type.SHOW &&
                            eventData.impressionId.isNullOrEmpty()
                val monetizationEvent = eventData.takeIf { !isExtraEarlyTrackHack || visitorIdOverride }
                monetizationEvent?.let {
                    // The sender is resolved only once an event passes the filter, so a dropped
                    // event never forces resolution.
                    val trackingSender = sender.value
                    val sendEvent = SendMonetizationCoroutine(trackingSender, eventData, null)
                    trackingSender.coroutineScope.launch(
                        trackingSender.coroutineContext, block = sendEvent
                    )
                }

            } else if (eventData is CheckoutEventData) {
                // Checkout events are always sent; no filter applies to them.
                val trackingSender = sender.value
                val sendCheckout = SendCheckoutCoroutine(eventData, trackingSender, null)
                trackingSender.coroutineScope.launch(
                    trackingSender.coroutineContext, block = sendCheckout
                )
            } else {
                // Event types other than these two are never sent.
                Logger.tree.e()
            }
        }
    }

    override fun getKoin(): Koin {
        return KoinComponent.Defaults.koin()
    }
}
