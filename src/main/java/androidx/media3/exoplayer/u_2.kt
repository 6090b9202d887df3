/*
 * Packs several callback interfaces into one class, with e as the wrapped object and d as a
 * selector that only i reads. Most methods ignore d and cast e to the function or object they
 * need, so e must match whichever interface the caller invokes. The longest path, in i with d
 * equal to 2, connects an analytics connector to crash reporting: it registers a receiver, then
 * moves queued handlers to a new executor under a lock.
 */
package androidx.media3.exoplayer

import android.media.MediaCodecInfo
import android.util.Log
import com.smartlook.s8_2
import cz.ixlatia.domain.common.Resource
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [d] selects which behaviour each interface method runs for [e].
 */
class u_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
) : u2.l_2.a_2<Any?>, androidx.media3.exoplayer.source.l_2.a_2, ah.a_2.a_3<Any?>, s8_2.b_2,
    ns.j_2<Any?>, ns.b_2<Any?, Any?, Any?>, ns.f_2<Any?, Any?, Any?, Any?, Any?> {

    override fun a(): String {
        return com.smartlook.k1_2.k(e as MediaCodecInfo)
    }

    /**
     * Forwards all four arguments unchanged to e's P method and returns its result.
     */
    override fun a(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val func4 = e as ft.r_2<Any?, Any?, Any?, Any?, Resource<Any>>
        return func4.P(arg1, arg2, arg3, arg4)
    }

    override fun test(value: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val callback = e as (Any?) -> Boolean
        return callback(value)
    }

    /**
     * For any d other than 2, the value from provider is stored in owner.b; when d is 2, the
     * connector is registered with the steps below.
     */
    override fun i(provider: ah.b_2<Any?>) {
        if (d != 2) {
            val owner = e as dg.a_2
            val value = provider.get() as kf.a_2
            owner.b.set(value)
        } else {
            val aVar = e as pf.a_2
            val logger = androidx.compose.foundation.layout.j_2.g
            logger.J0("AnalyticsConnector now available.")
            val connector = provider.get() as gf.a_2
            val eventLogger = xc.d_2(connector)
            val receiver = pf.b_2()
            // Prefer the "clx" origin and fall back to the older "crash" origin.
            var registration = connector.d("clx", receiver)
            // A null registration from the first origin causes one retry with the other origin;
            // the warning is logged only when that retry succeeds.
            if (registration == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null,
                    )
                }
                registration = connector.d("crash", receiver)
                if (registration != null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null,
                    )
                }
            }
            if (registration != null) {
                logger.J0("Registered Firebase Analytics listener.")
                val newSerialExecutor = rf.d_2()
                val crashlyticsOriginEventReceiver = rf.c_2(
                    eventLogger,
                    TimeUnit.MILLISECONDS,
                )
                // While aVar's lock is held, each handler already queued in aVar.c is passed to
                // the new executor, then the receiver and aVar are given the same executor and
                // event receiver in the same locked step.
                synchronized(aVar) {
                    @Suppress("UNCHECKED_CAST")
                    for (handler in aVar.c as ArrayList<sf.a_2>) {
                        newSerialExecutor.a(handler)
                    }
                    receiver.b = newSerialExecutor
                    receiver.a = crashlyticsOriginEventReceiver
                    aVar.b = newSerialExecutor
                    aVar.a = crashlyticsOriginEventReceiver
                }
            } else {
                // When both origins return null, aVar and the receiver are left unchanged.
                logger.n1(
                    "Could not register Firebase Analytics listener; a listener is already registered.",
                    null,
                )
            }
        }
    }

    /**
     * Calls e with both arguments and casts the result to xs.o_2, so any other return type throws
     * ClassCastException.
     */
    override fun f(arg1: Any?, arg2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val func2 = e as (Any?, Any?) -> Any?
        return func2.invoke(arg1, arg2) as xs.o_2
    }

    /**
     * Ignores d and passes field f of the playback info in e to the listener's L method.
     */
    override fun invoke(value: Any?) {
        val playbackInfo = e as e1_2
        (value as androidx.media3.common.n_2.c_2).L(playbackInfo.f)
    }
}
