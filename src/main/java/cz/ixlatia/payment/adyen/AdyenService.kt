/*
 * Base drop-in service that forwards the drop-in's payment and details calls to a repository
 * supplied by a subclass, and turns each reply into a DropInServiceResult. Both call overrides are
 * final, so a subclass only provides getRepository. The shared toPaymentResult mapping tracks the
 * payload and any error. A reported error ends the call with that error. Otherwise the payload
 * JSON is read: an "action" object becomes an action for the drop-in to run, and a "resultCode"
 * finishes the flow.
 */
package cz.ixlatia.payment.adyen

import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult
import cz.ixlatia.domain.model.payment.AdyenPaymentData
import cz.ixlatia.domain.model.tracking.AdyenPayloadErrorEvent
import cz.ixlatia.domain.model.tracking.AdyenPayloadEvent
import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.tracking.TrackingEventLogger
import logging.Logger
import com.adyen.checkout.core.exception.ModelSerializationException
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Adyen service which is base for Adyen drop in component
 * The service passes the calls of Adyen Drop in to the [AdyenRepository] given by [repository]
 */
abstract class AdyenService : DropInService() {

    init {
        Logger.log("AdyenService: created ${this}")
    }

    /**
     * Fetched anew on every call; makeDetailsCall asks for it twice, once just for the log line.
     */
    abstract fun getRepository(): AdyenRepository



    companion object {
        /**
         * Tracks the payload or error and maps the response to a drop in result.
         */
        fun AdyenPaymentData?.toPaymentResult(): DropInServiceResult {
            this?.adyenPayload?.let {
                TrackingEventLogger.track(AdyenPayloadEvent(it), false)
            }
            // The error is checked before the payload is parsed, so a reply carrying both is
            // tracked twice and still ends as an error.
            this?.error?.let {
                TrackingEventLogger.track(AdyenPayloadErrorEvent(it), false)
                return DropInServiceResult.Error(it)
            }

            this?.adyenPayload?.let {
                try {
                    val responseJSON = JSONObject(it)
                    // "action" wins when both keys are present; {"resultCode":"Authorised"} gives
                    // Finished("Authorised"), and a numeric code 3 gives "3".
                    return when {
                        responseJSON.has("action") -> DropInServiceResult.Action(
                            Action.SERIALIZER.deserialize(
                                responseJSON.getJSONObject("action")
                            )
                        )

                        responseJSON.has("resultCode") -> DropInServiceResult.Finished(
                            responseJSON.get("resultCode").toString()
                        )

                        else -> DropInServiceResult.Error()
                    }
                } catch (e: IOException) {
                    // Each parsing failure is tracked with the exception's message.
                    TrackingEventLogger.track(AdyenPayloadErrorEvent(e.message.toString()), false)
                    DropInServiceResult.Error(reason = "IOException")
                } catch (e: JSONException) {
                    TrackingEventLogger.track(AdyenPayloadErrorEvent(e.message.toString()), false)
                    DropInServiceResult.Error(reason = "JSONException")
                } catch (e: ModelSerializationException) {
                    TrackingEventLogger.track(AdyenPayloadErrorEvent(e.message.toString()), false)
                    DropInServiceResult.Error(reason = "ModelSerializationException")
                }
            }
            // Null data, or data with neither an error nor a payload, ends in a plain error
            // without a reason.
            return DropInServiceResult.Error()
        }
    }

    final override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult {
        Logger.log("AdyenService: makeDetailsCall() with repo: ${getRepository()}")
        // The action component's JSON goes to submitAdyenOrder, while payment JSON goes to
        // confirmAdyen below.
        return getRepository().submitAdyenOrder(actionComponentJson.toString()).toPaymentResult()
    }

    final override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult {
        return getRepository().confirmAdyen(paymentComponentJson.toString()).toPaymentResult()
    }
}
