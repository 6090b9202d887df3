/*
 * Declares a player callback interface whose eight methods all have empty default bodies, so an
 * implementer overrides only the events it cares about. Two nested value classes travel with those
 * callbacks. EventTime bundles ten timing and position fields with value equality.
 * EventTimedTracks pairs a g_2 with a SparseArray of EventTime keyed by the integers that g_2
 * reports. EventTimedTracks must be built from an eventTimes array that already holds an entry for
 * each of those keys.
 */
package app.ui.listeners

import android.util.SparseArray
import androidx.media3.common.PlaybackException
import androidx.media3.common.g_2
import androidx.media3.common.n_2
import androidx.media3.common.r_2
import androidx.media3.common.w_2
import androidx.media3.exoplayer.f_2
import androidx.media3.exoplayer.source.i_2.b_2
import media.LoadInfo
import java.util.Arrays
import java.util.Objects

public interface PlayerListener {
    /**
     * Builds a new SparseArray holding only the keys listed by tracks, so entries in the given
     * array for any other key are dropped.
     */
    public class EventTimedTracks public constructor(tracks: g_2, eventTimes: SparseArray<EventTime?>) {
        public val tracks: g_2 = tracks

        public val eventTimes: SparseArray<EventTime>

        /**
         * The array is sized with tracks.b() as its capacity and filled in index order from 0. For
         * example, if tracks.b() is 2 and tracks.a(0) and tracks.a(1) return 5 and 9, the result
         * holds exactly keys 5 and 9, taken from eventTimes.
         */
        init {
            val eventTimesByEvent = SparseArray<EventTime>(tracks.b())
            for (i in 0 until tracks.b()) {
                val event = tracks.a(i)
                // The !! makes construction throw NullPointerException when eventTimes has no
                // entry, or a null one, for that key, so callers must supply every key first.
                eventTimesByEvent.append(event, eventTimes.get(event)!!)
            }
            this.eventTimes = eventTimesByEvent
        }

        /**
         * Delegates straight to tracks.a at index i, with no range check here.
         */
        public fun isGroupSelected(i: Int): Boolean = tracks.a.get(i)

    }

    public class EventTime public constructor(
        public val realtimeMs: Long,
        public val timeline: r_2,
        public val windowIndex: Int,
        public val mediaPeriodId: b_2?,
        public val eventPlaybackPositionMs: Long,
        public val currentTimeline: r_2,
        public val currentWindowIndex: Int,
        public val currentMediaPeriodId: b_2?,
        public val currentPlaybackPositionMs: Long,
        public val totalBufferedDurationMs: Long
    ) {
        /**
         * Value equality over all ten constructor fields. The exact-class check means only another
         * EventTime can match, and the primitive comparisons run before the object ones.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || EventTime::class.java != other.javaClass) {
                return false
            }
            val eventTime = EventTime::class.java.cast(other)
            // Objects.equals lets the nullable mediaPeriodId fields compare equal when both are
            // null.
            return if (realtimeMs == eventTime!!.realtimeMs &&
                windowIndex == eventTime.windowIndex &&
                eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs &&
                currentWindowIndex == eventTime.currentWindowIndex &&
                currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs &&
                totalBufferedDurationMs == eventTime.totalBufferedDurationMs &&
                Objects.equals(timeline, eventTime.timeline) &&
                Objects.equals(mediaPeriodId, eventTime.mediaPeriodId) &&
                Objects.equals(currentTimeline, eventTime.currentTimeline) &&
                Objects.equals(currentMediaPeriodId, eventTime.currentMediaPeriodId)
            ) {
                true
            } else {
                false
            }
        }

        /**
         * Hashes the same ten fields that equals compares, so equal EventTimes hash alike; the two
         * field lists must stay in step whenever a field is added.
         */
        public override fun hashCode(): Int {
            return Arrays.hashCode(
                arrayOf<Any?>(
                    realtimeMs,
                    timeline,
                    Integer.valueOf(windowIndex),
                    mediaPeriodId,
                    eventPlaybackPositionMs,
                    currentTimeline,
                    Integer.valueOf(currentWindowIndex),
                    currentMediaPeriodId,
                    currentPlaybackPositionMs,
                    totalBufferedDurationMs
                )
            )
        }

    }

    public fun onPlaybackParametersChanged(playbackParameters: w_2?) {
    }

    public fun onTracksInfoChanged(tracksInfo: f_2?) {
    }

    public fun onStateChanged(state: Int) {
    }

    public fun onLoadInfo(info: LoadInfo?) {
    }

    public fun onLoadEvent(eventTime: EventTime?, info: LoadInfo?) {
    }

    public fun onPlayerError(error: PlaybackException?) {
    }

    public fun onTimedValue(eventTime: EventTime?, count: Int, value: Long) {
    }

    public fun onEvents(player: n_2?, events: EventTimedTracks?) {
    }

}
