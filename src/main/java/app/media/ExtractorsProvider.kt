/*
 * Several unrelated callback interfaces are implemented in one class. It turns event-store cursor
 * rows into transport targets and supplies stream extractors, either as an array or through a
 * constructor found by reflection. It also rebuilds a d_2 value from two floats in a Bundle. The
 * companion object holds stateless helpers for hashing, inflation, reactive streams, string
 * building, thrown exceptions and mapping codes to names. No instance state is kept.
 */
package app.media

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.d3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.w2_2

import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect

import cz.ixlatia.domain.common.Result

import io.reactivex.internal.operators.observable.w_2

import java.lang.reflect.Constructor

import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.p_2

import app.concurrent.TaskExecutor
import app.events.ListenerList
import app.extractor.ExtractorFactory
import app.extractor.ExtractorRegistry
import app.extractor.StreamExtractor
import app.persistence.EventStore
import app.priority.PriorityCodes
import app.reactive.EventStream
import app.transport.TransportTargets
import app.ui.listeners.PlayerListener

class ExtractorsProvider(eventTime: PlayerListener.EventTime, index: Int) :
    ExtractorFactory,
    androidx.media3.common.d_2.a_2<androidx.media3.common.d_2>,
    ExtractorRegistry.Loader.ConstructorProvider,
    EventStore.CursorFunction<Any?, Any?>,
    ListenerList.Event<Any?> {

    // Maps each cursor row to a transport target; column 3 holds a Base64 payload.
    override fun apply(o: Any?): Any? {
        // The cursor must sit before its first row, because moveToNext is called before each read.
        // Rows it has already passed are not returned.
        val cursor = o as Cursor
        val encoding = EventStore.DEFAULT_ENCODING
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = TransportTargets.newBuilder()
            builder.setName(cursor.getString(1))
            builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
            val string = cursor.getString(3)
            // A null column stays a null payload. Base64 flag 0 is the default decoding mode.
            builder.payload = if (string == null) null else Base64.decode(string, 0)
            list.add(builder.build())
        }
        return list
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<out StreamExtractor> {
        val typeOrder = ExtractorRegistry.typeOrder
        // ClassNotFoundException is raised when the MIDI extractor class is absent. asSubclass
        // throws ClassCastException when the class is not a StreamExtractor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor::class.java).getConstructor()
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Each call returns a fresh one-element array.
        return arrayOf(DefaultExtractor())
    }

    override fun d(bundle: Bundle): androidx.media3.common.d_2 {
        // Integer.toString(0, 36) is "0" and Integer.toString(1, 36) is "1", so the keys are "0"
        // and "1". A missing key gives 1.0f.
        val value0 = bundle.getFloat(Integer.toString(0, 36), 1.0f)
        val value1 = bundle.getFloat(Integer.toString(1, 36), 1.0f)
        return androidx.media3.common.m_2(value0, value1)
    }

    // Only casts the listener; nothing is dispatched to it.
    override fun invoke(o: Any?) {
        (o as PlayerListener).javaClass
    }

    companion object {
        @JvmStatic
        fun hashWithList(list: List<*>, hash: Int, multiplier: Int): Int {
            // For example, an empty list has hashCode 1, so hash 2 and multiplier 31 give (1 + 2)
            // * 31 = 93. Large values wrap around in Int arithmetic.
            return (list.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater?,
            inflaterName: String,
            parent: ViewGroup?,
            parentName: String,
            layoutId: Int,
            root: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            l_2.f(inflater, inflaterName)
            l_2.f(parent, parentName)
            // A null inflater reaching !! throws NullPointerException. The other arguments go
            // unchanged to LayoutInflater.inflate.
            return inflater!!.inflate(layoutId, root, attachToRoot)
        }

        @JvmStatic
        fun updateAndEnd(composer: i_2, value: w2_2, setter: g_2.a_2.e, outerComposer: i_2): m2_2<Any?> {
            // The call to d3_2.b on composer must come before h. The result wraps outerComposer,
            // not composer.
            d3_2.b(composer, value, setter)
            composer.h()
            return m2_2<Any?>(outerComposer)
        }

        @JvmStatic
        fun runOnExecutor(executor: TaskExecutor, stream: EventStream<*>) =
            stream.runOn(io.reactivex.internal.schedulers.d_2(executor))

        @JvmStatic
        fun startWithProcessing(source: w_2<Any?>) = source.q(Result.Processing<Any?>())

        @JvmStatic
        fun appendLogAspect(value: Long, builder: StringBuilder, suffix: Char): String {
            // Whatever the builder already held is kept. The returned string is the old contents
            // followed by the LogAspect text and then the suffix.
            builder.append(LogAspect.`toString$smartlooksdk_nativeappRelease`(value))
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String {
            // StringBuilder.append writes "null" for a null String, so concat("a", null, "b",
            // null, null) gives "anullbnullnull".
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            // A null text gives the builder contents "null".
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, descriptor: String, flags: Int) =
            c0_2.b(p_2(owner, name, descriptor, flags))

        // Always fails.
        @JvmStatic
        fun fail(first: Int, second: Int, type: Class<*>?) {
            // None of the three parameters is read.
            throw NullPointerException()
        }

        // Any non-null value fails the cast.
        @JvmStatic
        fun failIfNotNull(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun statusName(status: Int): String {
            // Codes outside 1–3, such as 0, return the four-letter string "null", not a null
            // reference.
            if (status == 1) {
                return "OK"
            }
            if (status == 2) {
                return "BAD_CONFIG"
            }
            if (status == 3) {
                return "AUTH_ERROR"
            }
            return "null"
        }

        @JvmStatic
        fun operationTypeName(type: Int): String {
            // Types outside 1–4 likewise return the string "null".
            if (type == 1) {
                return "Overwrite"
            }
            if (type == 2) {
                return "Merge"
            }
            if (type == 3) {
                return "AckUserWrite"
            }
            if (type == 4) {
                return "ListenComplete"
            }
            return "null"
        }
    }
}
