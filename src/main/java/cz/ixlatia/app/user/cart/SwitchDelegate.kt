/*
 * Implements many single-method callback interfaces in one class, with kind choosing the variant
 * in apply, g and h. The methods do not call each other. They cover a four-way boolean AND,
 * mapping throwables to cart sync or failure results, codec name matching, restoring lists and
 * indices from a bundle, and building destination or courier configuration. A guarded one-time
 * setup runs when h receives true.
 */
package cz.ixlatia.app.user.cart

import android.os.Bundle
import android.util.JsonReader
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.checkout.model.OrderReviewSuborderStatus
import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import java.util.concurrent.TimeUnit
import app.order.options.CourierInfoConfig
import app.order.options.DestinationData
import options.SuborderDate
import pickup.PickupPointData

// Shared callback implementation; [kind] selects the behaviour where several variants exist.
class SwitchDelegate(val kind: Int) : ns.h_2<Any, Any>,
    androidx.media3.common.d_2.a_2<androidx.media3.common.d_2>,
    u2.g_2<Any>,
    MediaCodecUtil.e_2<androidx.media3.exoplayer.mediacodec.d_2>,
    w9.l_2.a_2,
    pa.h_2,
    wf.a_2.a_3<Any>,
    ns.f_2<Any, Any, Any, Any>,
    ns.e_2<Any, Any, Any, Any, Any> {

    /**
     * Returns true only when all four inputs are true; a non-Boolean argument throws
     * ClassCastException.
     */
    override fun a(o: Any, o1: Any, o2: Any, o3: Any): Any {
        val first = o as Boolean
        val second = o1 as Boolean
        val third = o2 as Boolean
        val fourth = o3 as Boolean
        return first && second && fourth && third
    }

    override fun accept(t: Any) {
        (t as androidx.media3.exoplayer.drm.b_2.a_2).b()
    }

    /**
     * Kind 0 yields a cart message sync result, with an empty string when the throwable has no
     * message; any other kind yields a THROWABLE failure whose message may be null.
     */
    override fun apply(p0: Any): Any =
        when(kind) {
            0 -> CartReviewSyncResult(SyncError.Message, (p0 as Throwable).localizedMessage ?: "", null)
            else -> Result.Failure(Reason.THROWABLE, (p0 as Throwable).localizedMessage)
        }

    override fun b(p0: JsonReader): Any = wf.a_2.b(p0)

    /**
     * Gives 1 when the codec value's a string starts with "OMX.google", otherwise 0.
     */
    override fun c(mediaCodecInfo: androidx.media3.exoplayer.mediacodec.d_2): Int =
        if (mediaCodecInfo.a.startsWith("OMX.google")) 1 else 0

    /**
     * Reads two lists and an optional int array from the bundle, under keys derived from 0, 1 and
     * 2, and combines them.
     */
    override fun d(p0: Bundle): androidx.media3.common.d_2 {
        val firstList = androidx.media3.common.r_2.a(
            androidx.media3.common.r_2.d_2.x,
            androidx.compose.foundation.layout.u2_2.h(p0, androidx.media3.common.r_2.s(0))
        )
        val secondList = androidx.media3.common.r_2.a(
            androidx.media3.common.r_2.b_2.k,
            androidx.compose.foundation.layout.u2_2.h(p0, androidx.media3.common.r_2.s(1))
        )
        var indices = p0.getIntArray(androidx.media3.common.r_2.s(2))
        if (indices == null) {
            // Without stored indices, fall back to the natural order.
            val size = firstList.g
            // The fallback has one entry per count in firstList.g, so a count of 3 gives [0, 1, 2]
            // and a count of 0 gives an empty array.
            indices = IntArray(size)
            for (i in 0 until size) {
                indices[i] = i
            }
        }
        return androidx.media3.common.r_2.c_2(firstList, secondList, indices)
    }

    /**
     * Exceptions passed here are ignored.
     */
    override fun e(p0: Exception) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun g(o: Any, o1: Any, o2: Any): Any =
        when (kind) {
            // Kind 9 needs both Optionals to hold values, because get() is called on each of them.
            9 -> DestinationData(
                (o as Optional<*>).get() as SuborderDate,
                o1 as List<Nothing>,
                (o2 as Optional<*>).get() as PickupPointData.Details
            )
            else -> {
                val deliveryType = o as Optional<*>
                val suborderStatus = o1 as OrderReviewSuborderStatus
                val shouldUnassignCourier = o2 as Boolean
                // The courier shows when no delivery type is set or it is Courier, and only while
                // the suborder is inactive. An empty type with an inactive suborder gives true;
                // Courier with an active suborder gives false.
                val showCourier = (deliveryType.isEmpty() || deliveryType.get() == DeliveryType.Courier) && !suborderStatus.active
                CourierInfoConfig(showCourier, shouldUnassignCourier)
            }
        }

    /**
     * Only true triggers work and false does nothing for every kind; kind 4 sets a flag and other
     * kinds run the setup.
     */
    override fun h(p0: Boolean) {
        when (kind) {
            4 -> if (p0) {
                i9.m_2.m = true
            }
            else -> if (p0) {
                // One-time setup followed by a periodic task; failures are passed to the crash handler.
                val c = z9.d_2::class.java
                // Locking on the class serializes concurrent calls, and getAndSet(true) lets only
                // a call that finds the flag false run the setup body.
                synchronized(c) {
                    if (!ba.a_2.b(c)) {
                        try {
                            if (!z9.d_2.a.getAndSet(true)) {
                                if (i9.d0_2.b()) {
                                    z9.d_2.a()
                                }
                                if (!ba.a_2.b(z9.b_2::class.java)) {
                                    try {
                                        // The periodic task starts immediately and then repeats at
                                        // a fixed rate of every 500 ms.
                                        z9.b_2.b.scheduleAtFixedRate(z9.b_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        // A scheduling failure is reported under its own class, so
                                        // the outer catch does not see it.
                                        ba.a_2.a(z9.b_2::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Any other setup failure is reported under the locked class.
                            ba.a_2.a(c, e)
                        }
                    }
                }
            }
        }
    }
}
