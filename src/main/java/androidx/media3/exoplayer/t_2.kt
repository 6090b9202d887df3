/*
 * Holds one int, d, in two roles: it selects the mapping that apply performs, and invoke passes it
 * unchanged to each Player listener as the new repeat mode.
 */
package androidx.media3.exoplayer

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import mappers.OptionalMapper

/**
 * Stateless callback; [d] selects the mapping and is also passed on as the repeat mode.
 */
class t_2(
    @JvmField val d: Int,
) : androidx.media3.common.util.ListenerSet.Event<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    /**
     * When d is 0, value must be a Throwable and becomes a Resource.Error carrying its localized
     * message, which may be null; any other d maps the Optional with OptionalMapper(1).
     */
    override fun apply(value: Any?): Any? {
        return when (d) {
            0 -> {
                val throwable = value as Throwable
                Resource.Error<Any?>(
                    ErrorSource.THROWABLE,
                    throwable.localizedMessage,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val optional = value as Optional<Any?>
                optional.map(OptionalMapper(1))
            }
        }
    }

    override fun invoke(value: Any) {
        val listener = value as androidx.media3.common.Player.Listener
        val repeatMode = d
        listener.onRepeatModeChanged(repeatMode)
    }
}
