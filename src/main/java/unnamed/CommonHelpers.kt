/*
 * Gathers unrelated callbacks in one class that implements many interfaces, so a single instance
 * can be passed to any of them. The class has no fields and does not store its constructor
 * arguments, so calls share no state and may come in any order. Instance methods forward to
 * another library, cast and return their argument, or compute a value from it. The companion
 * object adds stateless static helpers: string builders, maps from int codes to names, a Koin
 * factory registration and a composable call.
 */
package unnamed

import android.os.Bundle

import androidx.compose.animation.core.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.m2_2
import androidx.media3.common.v_2

import com.google.common.collect.m0_2
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect

import cz.ixlatia.common.Reducers
import cz.ixlatia.domain.common.Optional

import analytics.AnalyticsListener
import definitions.BeanDefinition
import dispatch.BackgroundDispatcher
import features.FeatureManager
import functions.Consumer
import functions.Mapper
import items.FlaggedItem
import jobs.QueuedRunnable
import logging.EventLogging
import mediautil.BundleLists
import mediautil.ListenerSet
import modules.Module
import org.koin.core.instance.SingleInstanceFactory
import predicates.ItemPredicate
import requests.PendingRequest
import safety.CrashShield
import values.Payload

/**
 * Callbacks and small helpers shared by several features.
 */
class CommonHelpers(eventTime: AnalyticsListener.EventTime, index: Int) :
    ItemPredicate<FlaggedItem>,
    androidx.compose.ui.graphics.colorspace.i_2,
    androidx.media3.common.d_2.a_2<androidx.media3.common.d_2>,
    FeatureManager.Callback,
    s8_2.b_2,
    Consumer<Optional<*>>,
    Reducers.Reducer<Any?, Any?, Any?>,
    Mapper<Any?, Any?>,
    ListenerSet.Event<AnalyticsListener> {

    override fun a(): String = SmartlookBase.Q()

    // Runs the wrapped request on the background executor
    override fun accept(optional: Optional<*>) {
        // If the held value is of another type, the cast throws ClassCastException before anything
        // is queued; otherwise the request is wrapped in QueuedRunnable and runs whenever
        // BackgroundDispatcher.executor schedules it.
        val request = optional.get() as PendingRequest?
        BackgroundDispatcher.executor.execute(QueuedRunnable(request, 8))
    }

    /**
     * Returns the same object, only checked as Payload: null passes through, and any non-Payload
     * throws ClassCastException.
     */
    override fun apply(param: Any?): Any? = param as Payload?
    override fun test(item: FlaggedItem): Boolean = item.flag
    override fun d(bundle: Bundle): androidx.media3.common.d_2 {
        // The group list is stored under the base-36 text of 0, which is "0"; a bundle without
        // that key falls back to m0_2.h instead of failing.
        val groupBundles: ArrayList<Bundle>? = bundle.getParcelableArrayList(Integer.toString(0, 36))
        val groups = if (groupBundles == null) m0_2.h else BundleLists.fromBundleList(v_2.a_2.i, groupBundles)
        return v_2(groups)
    }
    override fun reduce(first: Any?, second: Any?): Any? {
        // Both arguments are cast before the OR, so a null or non-Boolean second argument throws
        // even when the first is true; for example (false, true) gives true and (true, null)
        // throws.
        val bool1: Boolean = first as Boolean
        val bool2: Boolean = second as Boolean
        return bool1 || bool2
    }

    // Turns the event logging on once the feature reports it is enabled
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            // When enabled is false nothing changes, so this callback never turns logging off; it
            // also does nothing while CrashShield marks EventLogging as crashing.
            if (!CrashShield.isObjectCrashing(EventLogging::class.java)) {
                try {
                    // The flag is set before enable(), so it stays true even if enable() throws; a
                    // throwable from either call goes to CrashShield.handleThrowable and is not
                    // rethrown.
                    EventLogging.enabled.set(true)
                    EventLogging.enable()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventLogging::class.java, e)
                }
            }
        }
    }

    // Nothing to notify; only requires a listener
    override fun invoke(listener: AnalyticsListener) {}

    // sRGB transfer curve (decoding direction), keeping the sign of the input
    override fun j(d: Double): Double {
        // The curve is applied to the magnitude and the sign is restored afterwards, so f(-x) =
        // -f(x); for example 0.5 gives a ≈ 0.52607, and 0.52607^2.4 ≈ 0.2140, so -0.5 gives ≈
        // -0.2140.
        val b2 = if (d < 0.0) -d else d
        // The two branches meet at the threshold: 0.04045 gives about 0.00313 both ways; below it
        // the line is used, so 0.01 gives ≈ 0.000774.
        val res = if (b2 >= 0.04045) {
            val a = 0.9478672985781991 * b2 + 0.05213270142180095
            val power = 2.4
            Math.pow(a, power)
        } else {
            b2 * 0.07739938080495357
        }
        // copySign also turns an input of -0.0 into -0.0.
        return Math.copySign(res, d)
    }

    companion object {

        @JvmStatic
        fun defaultArray(): IntArray =
            g_2.d(8)

        // Stringhelpers
        @JvmStatic
        fun concat4(start: String?, second: String?, third: String?, fourth: String?): String {
            // Parts are joined in argument order; a null start throws NullPointerException from
            // the StringBuilder constructor, while later null parts are appended as the text
            // "null".
            val builder = StringBuilder(start)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun StringBuilderappend(
            start: String?,
            rest: String?,
            builder: StringBuilder,
            suffix: String?,
            aspect: Long,
            end: Char
        ): String {
            // start and rest are joined first, so a null in either becomes "null". The result
            // holds all of builder's text, including what it held before this call, and builder
            // keeps the appended text.
            builder.append(start + rest)
            builder.append(suffix)
            builder.append(LogAspect.toString(aspect))
            builder.append(end)
            return builder.toString()
        }

        // Enum name maps
        @JvmStatic
        fun paymentTypeName(value: Int): String = when (value) {
            // Values outside 1 to 8 throw NullPointerException, whereas paymentTypeNameOrNull
            // returns the text "null"; for example 5 gives "WELVAVIO" from both, and 0 throws
            // here.
            1 -> "ADYEN_PAY_NOW"; 2 -> "ADYEN_ON_PLACE"; 3 -> "CARD_ON_PLACE"
            4 -> "CASH"; 5 -> "WELVAVIO"; 6 -> "BILL"; 7 -> "DIRECT"
            8 -> "OTHER"; else -> throw NullPointerException()
        }
        @JvmStatic
        fun jsonTokenName(value: Int): String = when (value) {
            // Codes outside 1 to 10 give the four-letter string "null", not a null reference;
            // originName and dataSourceName below do the same.
            1 -> "BEGIN_ARRAY"; 2 -> "END_ARRAY"; 3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"; 5 -> "NAME"; 6 -> "STRING"
            7 -> "NUMBER"; 8 -> "BOOLEAN"; 9 -> "NULL"; 10 -> "END_DOCUMENT"; else -> "null"
        }
        @JvmStatic
        fun originName(value: Int): String = when (value) {
            1 -> "User"; 2 -> "Server"; else -> "null"
        }
        @JvmStatic
        fun paymentTypeNameOrNull(value: Int): String = when (value) {
            1 -> "ADYEN_PAY_NOW"; 2 -> "ADYEN_ON_PLACE"; 3 -> "CARD_ON_PLACE"
            4 -> "CASH"; 5 -> "WELVAVIO"; 6 -> "BILL"; 7 -> "DIRECT"
            8 -> "OTHER"; else -> "null"
        }
        @JvmStatic
        fun dataSourceName(value: Int): String = when (value) {
            1 -> "NETWORK"; 2 -> "CACHE"; 3 -> "BOTH"; else -> "null"
        }

        // Misc constructor/initializer calls
        @JvmStatic
        fun <T> createAndRegister(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
            // The factory is indexed under the definition's primary type in module, and that same
            // registered object is returned to the caller.
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            return factory
        }
        @JvmStatic
        fun invokeComposable(changed: Int, content: a_2, updater: m2_2<*>, composer: i_2, flags: Int) {
            // content runs first, with changed as its last argument, and composer.e(flags) runs
            // only after it returns; an exception from content skips that second call.
            content.invoke(updater, composer, changed)
            composer.e(flags)
        }
    }
}
