/*
 * w_2 keeps one captured target and a kind number and implements many single-method callback
 * interfaces, so one class can stand in for many different callbacks. Most overrides cast target
 * to the one type they need and forward the call to it, so the method a caller invokes decides
 * which cast is made. In accept, apply and invoke the kind value also picks a branch. The two
 * constructor fields are the only state, and a target that doesn't match the method called fails
 * with ClassCastException at call time, not at construction.
 */
package androidx.media3.exoplayer

import android.media.MediaCodecInfo
import android.util.Log
import com.smartlook.s8_2
import crashlytics.NativeComponent
import crashlytics.NativeComponentHolder
import cz.ixlatia.app.sync.SyncManager
import cz.ixlatia.app.ui.components.ClearableAutoCompleteTextView
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.framework.sources.ConfigSource
import deferred.Deferred
import deferred.Provider
import extractor.Seeker
import extractor.TrackInfo
import functions.Combiner
import functions.Consumer
import functions.Mapper
import guard.Guard
import app.ui.listeners.PlayerListener
import scheduling.ContextScheduler
import util.Listeners
import util.Numbers

// Shared adapter: the captured target is used according to kind.
class w_2(@JvmField val target: Any?, @JvmField val kind: Int) : Listeners.Event<Any?>,
    Seeker.TimeConverter,
    Guard.CriticalSection<Any?>,
    Deferred.Handler<NativeComponent>,
    s8_2.b_2,
    ClearableAutoCompleteTextView.OnClearClickListener,
    Consumer<Any?>,
    Mapper<Any?, Any?>,
    Combiner<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Passes the target, which must be a MediaCodecInfo, to k1_2.i and returns its string.
     */
    override public fun a(): String = com.smartlook.k1_2.i(target as MediaCodecInfo)

    /**
     * Treats the target as a four-argument function and returns its result for the four values, in
     * the order given.
     */
    override public fun combine(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val e = target as (Any?, Any?, Any?, Any?) -> Any?
        return e.invoke(o1, o2, o3, o4)
    }

    /**
     * Multiplies l by the sample rate, divides by one million (so l is taken as microseconds),
     * then clamps into 0..totalSamples-1. For example, 500000 at 44100 gives 22050, and any time
     * past the end becomes the last index.
     */
    override public fun convertTime(l: Long): Long {
        val e = target as TrackInfo
        return Numbers.clamp(l * e.sampleRate / 1000000L, 0L, e.totalSamples - 1L)
    }

    /**
     * Hands every context from loadActiveContexts to the scheduler with argument 1, in list order,
     * and returns null because the section yields no value.
     */
    override public fun execute(): Any? {
        val e = target as ContextScheduler
        for (t in e.store.loadActiveContexts()) {
            e.scheduler.schedule(t, 1)
        }
        return null
    }

    override public fun deliver(b: Provider<NativeComponent>) {
        val e = target as NativeComponentHolder
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null as Throwable?)
        }
        val a = b.get()
        // The component is taken from the provider with get() only when deliver runs, and is then
        // stored in the holder's nativeComponent reference.
        e.nativeComponent.set(a)
    }

    override public fun accept(o1: Any?) {
        val e = target
        // Kinds 0 to 10 pass o1 to the target function and drop its result. Every other kind
        // ignores o1.
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                val l = e as (Any?) -> Any?
                l.invoke(o1)
                return
            }
            else -> {
                val p = e as SyncManager
                // The current value is read when accept runs, not when the adapter was built, and
                // is then published on the changes stream.
                val optional = Optional.create(p.currentValue)
                p.changes.publish(optional)
                return
            }
        }
    }

    override public fun apply(o1: Any?): Any? {
        val e = target
        // Kinds 0 to 25 all treat the target as a one-argument function and return its result for
        // o1. Kind 19 also reads ConfigSource.defaultConfig before the call. Any other value,
        // including a negative one, takes the view-model path below.
        return when (kind) {
            0 -> (e as (Any?) -> Any?).invoke(o1)
            1 -> (e as (Any?) -> Any?).invoke(o1)
            2 -> (e as (Any?) -> Any?).invoke(o1)
            3 -> (e as (Any?) -> Any?).invoke(o1)
            4 -> (e as (Any?) -> Any?).invoke(o1)
            5 -> (e as (Any?) -> Any?).invoke(o1)
            6 -> (e as (Any?) -> Any?).invoke(o1)
            7 -> (e as (Any?) -> Any?).invoke(o1)
            8 -> (e as (Any?) -> Any?).invoke(o1)
            9 -> (e as (Any?) -> Any?).invoke(o1)
            10 -> (e as (Any?) -> Any?).invoke(o1)
            11 -> (e as (Any?) -> Any?).invoke(o1)
            12 -> (e as (Any?) -> Any?).invoke(o1)
            13 -> (e as (Any?) -> Any?).invoke(o1)
            14 -> (e as (Any?) -> Any?).invoke(o1)
            15 -> (e as (Any?) -> Any?).invoke(o1)
            16 -> (e as (Any?) -> Any?).invoke(o1)
            17 -> (e as (Any?) -> Any?).invoke(o1)
            18 -> (e as (Any?) -> Any?).invoke(o1)
            19 -> {
                val l = e as (Any?) -> Any?
                val config: Config = ConfigSource.defaultConfig
                l.invoke(o1)
            }
            20 -> (e as (Any?) -> Any?).invoke(o1)
            21 -> (e as (Any?) -> Any?).invoke(o1)
            22 -> (e as (Any?) -> Any?).invoke(o1)
            23 -> (e as (Any?) -> Any?).invoke(o1)
            24 -> (e as (Any?) -> Any?).invoke(o1)
            25 -> (e as (Any?) -> Any?).invoke(o1)
            else -> {
                val model = e as OrderReviewViewModel
                val resource = o1 as Resource<*>
                val f0 = model.orderRepository.observeOrder()
                // x_2 of kind 0 returns this captured resource from apply, whatever its argument,
                // and it is passed together with the observeOrder stream to u_2.
                val x = x_2(resource, 0)
                io.reactivex.internal.operators.observable.u_2(f0, x).x(5)
            }
        }
    }

    override public fun invoke(o1: Any?) {
        // Kind 0 passes the captured k_2 to P on the listener. Other kinds only cast o1 to
        // PlayerListener, so a wrong listener type still throws.
        return when (kind) {
            0 -> {
                val e = target as androidx.media3.common.k_2
                (o1 as androidx.media3.common.n_2.c_2).P(e)
                return
            }
            else -> {
                o1 as PlayerListener
                return
            }
        }
    }
}
