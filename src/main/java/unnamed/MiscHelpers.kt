/*
 * Gathers unrelated callbacks in one class that implements many interfaces; it has no fields, does
 * not store its constructor arguments, and its calls share no state. Instance methods match frame
 * ids, restore an object from a Bundle with defaults for missing keys, end a task chain with a
 * null result, or ignore listeners. The companion object adds stateless helpers: string builders
 * that return either text or the builder, null-parameter checks through Kotlin Intrinsics, a Koin
 * lookup, a composable layout setup with a fixed order of steps, and layout pass names.
 */
package unnamed

import android.os.Bundle

import androidx.compose.runtime.d3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.node.`g_2$a_2$a`
import androidx.compose.ui.node.`g_2$a_2$b`
import androidx.compose.ui.node.`g_2$a_2$c`
import androidx.compose.ui.node.`g_2$a_2$e`
import androidx.compose.ui.platform.w2_2
import androidx.media3.common.n_2

import com.google.firebase.perf.FirebasePerfRegistrar

import kotlin.jvm.internal.Intrinsics

import org.koin.core.scope.Scope

import analytics.AnalyticsListener
import components.ComponentContainer
import components.ComponentFactory
import mediautil.ListenerSet
import metadata.FrameDecoder
import parameters.ParametersHolder
import qualifiers.Qualifier
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import units.Density
import units.LayoutDirection

class MiscHelpers(index: Int, time: Long, eventTime: AnalyticsListener.EventTime) :
    ComponentFactory<Any?>,
    androidx.media3.common.d_2.a_2<androidx.media3.common.d_2>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    FrameDecoder.FramePredicate,
    SuccessContinuation<Any?, Any?>,
    ListenerSet.Event<AnalyticsListener> {

    override fun create(container: ComponentContainer): Any? = FirebasePerfRegistrar.a(container)

    // COMM and MLLT frame ids; for version 2 the last character is not checked
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2)

    // Nothing to do once the listeners have been notified
    override fun onIterationFinished(listener: AnalyticsListener?, flags: androidx.media3.common.g_2?) {
    }

    /**
     * Each field is read with a default, so a bundle without a key still gives an object: -1 for
     * the four indices and -9223372036854775807 for both positions; an empty bundle gives
     * itemIndex -1 and item null.
     */
    override fun d(bundle: Bundle): androidx.media3.common.d_2 {
        val itemIndex = bundle.getInt(n_2.d_2.a(0), -1)
        val itemBundle = bundle.getBundle(n_2.d_2.a(1))
        // The item is restored only when its nested bundle is present; the result is cast to j_2,
        // so another type would throw.
        val item = if (itemBundle == null) null else androidx.media3.common.j_2.j.d(itemBundle) as androidx.media3.common.j_2?
        val periodIndex = bundle.getInt(n_2.d_2.a(2), -1)
        val positionMs = bundle.getLong(n_2.d_2.a(3), -9223372036854775807L)
        val contentPositionMs = bundle.getLong(n_2.d_2.a(4), -9223372036854775807L)
        val adGroupIndex = bundle.getInt(n_2.d_2.a(5), -1)
        val adIndex = bundle.getInt(n_2.d_2.a(6), -1)
        // Two constructor slots are passed null, so those values are never restored from the
        // bundle.
        return n_2.d_2(null, itemIndex, item, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndex)
    }

    /**
     * The result is ignored, and an already completed task with a null result is returned, so the
     * chain continues with null whatever came in.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)

    // Nothing to notify; only requires a listener
    override fun invoke(listener: AnalyticsListener) {}

    companion object {

        @JvmStatic
        fun concatWithObject(text: String?, value: Any?): String {
            // value is appended in its string form, so null becomes "null"; a null text throws in
            // the StringBuilder constructor.
            val strBuilder = StringBuilder(text)
            strBuilder.append(value)
            return strBuilder.toString()
        }

        @JvmStatic
        fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, end: Char): String {
            // Appends "true" or "false", then end; the returned text includes whatever builder
            // held before, and builder keeps the appended text.
            builder.append(flag)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun appendBoolAndString(builder: StringBuilder, flag: Boolean, suffix: String?): String {
            // Same as appendBoolAndChar, except that a null suffix is appended as "null".
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun newStringBuilderWithLong(text: String?, value: Long, suffix: String?): StringBuilder {
            // Returns the builder, not a String, so the caller can keep appending; for example
            // ("id=", 42, ";") holds "id=42;".
            val strBuilder = StringBuilder(text)
            strBuilder.append(value)
            strBuilder.append(suffix)
            return strBuilder
        }

        // Checks both receivers with the given names before resolving the instance
        @JvmStatic
        fun resolveKoinInstance(
            scope: Scope,
            scopeName: String,
            params: ParametersHolder,
            paramsName: String,
            cls: Class<*>,
            parameters: (() -> ParametersHolder)?,
            qualifier: Qualifier?
        ): Any? {
            // Each check throws if its value is null, with the given name in the message. params
            // is only checked, never forwarded: the parameters lambda goes to scope.a together
            // with the Kotlin class of cls and qualifier.
            Intrinsics.checkNotNullParameter(scope, scopeName)
            Intrinsics.checkNotNullParameter(params, paramsName)
            return scope.a(parameters, cls.kotlin, qualifier)
        }

        @JvmStatic
        fun appendClassName(cls: Class<*>, builder: StringBuilder, suffix: String?): String {
            // Class.name gives the JVM binary name, so a nested class appears with a $ separator.
            builder.append(cls.name)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun checkParameters(
            first: String?,
            firstName: String?,
            second: String?,
            secondName: String?,
            third: String?,
            thirdName: String?
        ) {
            // The checks run in order, so if several values are null, only the first one is
            // reported.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun createLayoutNode(
            composer: i_2,
            measurePolicy: e0_2,
            setMeasurePolicy: `g_2$a_2$c`,
            densityComposer: i_2,
            density: Density,
            setDensity: `g_2$a_2$a`,
            directionComposer: i_2,
            layoutDirection: LayoutDirection,
            setLayoutDirection: `g_2$a_2$b`,
            configComposer: i_2,
            viewConfiguration: w2_2,
            setViewConfiguration: `g_2$a_2$e`,
            updaterComposer: i_2
        ): m2_2<Any?> {
            // Four values go to d3_2.b, each with its own composer and setter, in a fixed order:
            // measure policy, density, layout direction, view configuration. composer.h() runs
            // only after all four, and the returned m2_2 wraps updaterComposer, not composer.
            d3_2.b(composer, measurePolicy, setMeasurePolicy)
            d3_2.b(densityComposer, density, setDensity)
            d3_2.b(directionComposer, layoutDirection, setLayoutDirection)
            d3_2.b(configComposer, viewConfiguration, setViewConfiguration)
            composer.h()
            return m2_2<Any?>(updaterComposer)
        }

        @JvmStatic
        fun layoutPassName(value: Int): String = when (value) {
            // Codes 1 to 5 map to these names; any other code gives the text "null".
            1 -> "Measuring"
            2 -> "LookaheadMeasuring"
            3 -> "LayingOut"
            4 -> "LookaheadLayingOut"
            5 -> "Idle"
            else -> "null"
        }
    }
}
