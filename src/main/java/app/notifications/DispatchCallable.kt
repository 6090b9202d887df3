/*
 * Performs one deferred job per call, picked by the type code, and returns its result to whoever
 * runs the Callable. For type 0 it queues a messaging intent on the shared starter, aims a
 * MESSAGING_EVENT service intent at the app's own service, starts that service with or without a
 * wake lock and returns an integer status. For any other type it converts an order-submit Resource
 * into a PaymentState through the given provider. The two untyped fields must hold the objects
 * each branch casts them to, or the cast throws ClassCastException.
 */
package app.notifications

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.app.data.OrderResponseMapper
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import java.util.concurrent.Callable
import org.json.JSONException

/**
 * Runs one of two deferred jobs chosen by [type]: 0 delivers a messaging event to the app's
 * messaging service, any other value turns an order submit result into a payment state.
 */
class DispatchCallable(
    val type: Int,
    val first: Any,
    val second: Any
) : Callable<Any?> {

    @Throws(JSONException::class)
    override fun call(): Any? {
        return when (type) {
            0 -> {
                val context = first as Context
                val intent = second as Intent
                val starter = MessagingServiceStarter.getInstance()
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                // The incoming intent is queued before any service start is attempted, so it is
                // queued even when the start below fails.
                starter.messagingEvents.offer(intent)
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                // Resolves the app's own messaging service once and caches its class name
                val serviceClassName: String? = synchronized(starter) {
                    // Locking the starter keeps concurrent calls from resolving and writing the
                    // cached name at the same time.
                    val cachedName = starter.serviceClassName
                    if (cachedName != null) {
                        cachedName
                    } else {
                        val serviceInfo = context.packageManager.resolveService(serviceIntent, 0)?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            // Nothing is cached on this path, so the next call tries to resolve
                            // the service again.
                            null
                        } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                            // A name starting with a dot is relative to the package: in package
                            // a.b, .Svc becomes a.b.Svc.
                            starter.serviceClassName = if (serviceInfo.name.startsWith(".")) {
                                context.packageName + serviceInfo.name
                            } else {
                                serviceInfo.name
                            }
                            starter.serviceClassName
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                    + serviceInfo.packageName + "/" + serviceInfo.name
                            )
                            // A service from another package, or one without a name, is not cached
                            // either, and the intent stays unrestricted.
                            null
                        }
                    }
                }
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $serviceClassName")
                    }
                    // With a class name set, only that component of this package can receive the
                    // intent.
                    serviceIntent.setClassName(context.packageName, serviceClassName)
                }
                try {
                    // Having the wake lock permission picks the wakeful launcher; otherwise a
                    // plain startService is used and the delay warning is logged after it.
                    val component: ComponentName? = if (starter.hasWakeLockPermission(context)) {
                        WakefulServiceLauncher.startWakefulService(context, serviceIntent)
                    } else {
                        val started = context.startService(serviceIntent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        started
                    }
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        // Status codes: 404 when no component was started, -1 on success, 401 on
                        // SecurityException, 402 on IllegalStateException.
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    402
                }
            }
            else -> {
                val resource = first as Resource<*>
                val provider = second as OrderPaymentProvider
                when (resource) {
                    is Resource.Success -> {
                        // Non-null success data is cast to SubmitOrderResponseDto, mapped to a
                        // submit result and turned into a state by the provider; null data yields
                        // the provider's error result instead.
                        resource.data?.let {
                            provider.mapSubmitResult(OrderResponseMapper.toSubmitResult(it as SubmitOrderResponseDto))
                        }
                            ?: run {
                                provider.errorResult("Received response success but not data")
                            }
                    }
                    is Resource.Error -> {
                        when (resource.source) {
                            // Both error states carry code -100 and the resource's message; only
                            // an error from the server source becomes ServerError.
                            ErrorSource.SERVER -> PaymentState.PaymentError.ServerError(code = -100, message = resource.message)
                            else -> PaymentState.PaymentError.UnknownError(code = -100, message = resource.message)
                        }
                    }
                    else -> PaymentState.PaymentError.UnknownError("Illegal flow state")
                }
            }
        }
    }
}
