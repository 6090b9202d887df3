/*
 * One class stands in for many unrelated callback interfaces. The integer mode given at
 * construction picks which branch runs in methods that have several branches, and the JSON,
 * SDK-version and Bundle readers ignore it. The branches cover throwable logging, SDK value
 * lookups, dependency creation, mapping API results and throwables to result types, parsing a
 * crash-report binary image, restoring a media timeline window, and starting work after a feature
 * check. Callers must pass the mode that matches the interface they use, because another mode
 * takes a different branch and its casts.
 */
package cz.ixlatia.app.ui.order

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import androidx.media3.common.Bundleable
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.smartlook.s8_2
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.SmartlookSegmentIntegration
import crashguard.CrashGuard
import crashreport.ReportJsonTransform
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.common.logThrowable
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import geo.DependencyContainer
import geo.InstanceFactory
import features.FeatureChecker
import cz.ixlatia.common.Logger
import network.ApiResult
import reactive.ItemConsumer
import reactive.ItemMapper
import reportmodel.BinaryImage
import reportmodel.ReportEncoding
import sdk.SdkSettings
import startup.StartupManager
import startup.StartupTask
import versions.LibraryVersion
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

class OrderReviewCallbacks(val mode: Int) : ItemConsumer<Any?>, ItemMapper<Any?, Any?>, InstanceFactory<Any>,
    Bundleable.Creator<Bundleable>, FeatureChecker.Callback, LibraryVersion.Extractor,
    ReportJsonTransform.ObjectParser<Any>, s8_2.b_2 {

    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 only casts. A non-Throwable still throws ClassCastException, but nothing
                // is logged.
                o as Throwable
                return
            }
            else -> {
                // Every mode other than 0 logs the Throwable through Logger.
                val throwable = o as Throwable
                Logger.log(throwable)
            }
        }
    }

    override fun a(): String {
        // Mode 5 reads from SmartlookBase, and every other mode reads from
        // SmartlookSegmentIntegration.
        when (mode) {
            5 -> {
                return SmartlookBase.n()
            }
            else -> {
                return SmartlookSegmentIntegration.b()
            }
        }
    }

    override fun create(container: DependencyContainer): Any {
        when (mode) {
            // Mode 0 ignores the container and returns the value held by ExecutorsRegistrar.c,
            // cast to ScheduledExecutorService.
            0 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            else -> {
                // Other modes delegate creation to TransportRegistrar.a with the container.
                return TransportRegistrar.a(container)
            }
        }
    }

    override fun apply(t: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 expects an ApiResult whose value is a ProductFavoriteDto. A failed result
                // becomes an empty Optional without reading the value.
                val result = t as ApiResult<*>
                val optional = if (result.isSuccessful) {
                    Optional.create((result.value as ProductFavoriteDto).favorites)
                } else {
                    Optional.empty()
                }
                return optional
            }
            1 -> {
                val throwable = t as Throwable
                // Mode 1 logs the throwable before turning it into a CartReviewSyncResult. A null
                // localizedMessage becomes an empty string.
                logThrowable(throwable)
                val message = throwable.localizedMessage ?: ""
                return CartReviewSyncResult(1, message, null)
            }
            else -> {
                val throwable = t as Throwable
                // Remaining modes return a Failure tagged Reason.THROWABLE. Unlike mode 1, the
                // message passed here may be null.
                return Result.Failure<Any>(Reason.THROWABLE, throwable.localizedMessage)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any {
        // Fields are set on the builder as their keys arrive, so key order inside the object does
        // not matter, and build() sees only the keys that were present.
        val builder = BinaryImage.Builder()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val key = jsonReader.nextName()
            when (key) {
                "uuid" -> {
                    val nextString = jsonReader.nextString()
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become text using
                    // ReportEncoding.CHARSET.
                    val decoded = Base64.decode(nextString, 2)
                    val value = String(decoded, ReportEncoding.CHARSET)
                    builder.uuid = value
                }
                "size" -> {
                    builder.size = jsonReader.nextLong()
                }
                "baseAddress" -> {
                    builder.baseAddress = jsonReader.nextLong()
                }
                "name" -> {
                    // A null name is rejected with NullPointerException instead of being stored.
                    val nextString = jsonReader.nextString() ?: throw NullPointerException("Null name")
                    builder.name = nextString
                }
                else -> {
                    // Unknown keys are skipped, so extra fields in the object do not stop parsing.
                    jsonReader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for its caller.
        jsonReader.endObject()
        return builder.build()
    }

    override fun extract(context: Context): String {
        // Returns the minimum SDK version as text, or an empty string when the context has no
        // ApplicationInfo.
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        if (applicationInfo != null) return applicationInfo.minSdkVersion.toString()
        return ""
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Each field is read under Timeline.Window.keyForField(n), and a missing entry takes the
        // default given beside it.
        val mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField(1))
        val mediaItem = if (mediaItemBundle != null) MediaItem.CREATOR.fromBundle(mediaItemBundle) else null
        // -9223372036854775807L is Long.MIN_VALUE + 1, which media3 uses as C.TIME_UNSET, so a
        // missing time stays unset.
        val presentationStartTimeMs = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L)
        val windowStartTimeMs = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L)
        val elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L)
        val isSeekable = bundle.getBoolean(Timeline.Window.keyForField(5), false)
        val isDynamic = bundle.getBoolean(Timeline.Window.keyForField(6), false)
        val liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7))
        val liveConfiguration = if (liveConfigurationBundle != null) {
            // The float default -3.4028235E38f is -Float.MAX_VALUE, which media3 uses as
            // C.RATE_UNSET for the two playback-speed fields.
            MediaItem.LiveConfiguration(
                liveConfigurationBundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                liveConfigurationBundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                liveConfigurationBundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                liveConfigurationBundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
                liveConfigurationBundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f)
            )
        } else {
            null
        }
        val isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false)
        val defaultPositionUs = bundle.getLong(Timeline.Window.keyForField(9), 0L)
        val durationUs = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L)
        val firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), 0)
        val lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0)
        val positionInFirstPeriodUs = bundle.getLong(Timeline.Window.keyForField(13), 0L)
        val window = Timeline.Window()
        window.set(
            Timeline.Window.FAKE_WINDOW_UID,
            mediaItem,
            null,
            presentationStartTimeMs,
            windowStartTimeMs,
            elapsedRealtimeEpochOffsetMs,
            isSeekable,
            isDynamic,
            liveConfiguration,
            defaultPositionUs,
            durationUs,
            firstPeriodIndex,
            lastPeriodIndex,
            positionInFirstPeriodUs
        )
        // set() has no placeholder parameter, so the flag is applied after it.
        window.isPlaceholder = isPlaceholder
        return window
    }

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            1 -> {
                // Mode 1 only records an enabled result. A false result leaves featureEnabled
                // unchanged.
                if (enabled) SdkSettings.featureEnabled = true
            }
            else -> {
                if (enabled) {
                    // Other modes schedule StartupTask(0) on the SDK executor once enabled, unless
                    // CrashGuard has disabled StartupManager.
                    if (!CrashGuard.isDisabled(StartupManager::class.java)) {
                        try {
                            try {
                                // The inner catch swallows every Exception from scheduling, so
                                // only non-Exception throwables such as Errors reach CrashGuard.
                                SdkSettings.getExecutor().execute(StartupTask(0))
                            } catch (e: Exception) {
                                // Scheduling failures are ignored.
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(StartupManager::class.java, e)
                        }
                    }
                }
            }
        }
    }
}
