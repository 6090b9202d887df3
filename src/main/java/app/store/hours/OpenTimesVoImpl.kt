/*
 * Immutable OpenTimesVo implementation that keeps the days and the from and to times as strings.
 */
package app.store.hours

internal data class OpenTimesVoImpl(override val openDays: String, override val from: String, override val to: String): OpenTimesVo
