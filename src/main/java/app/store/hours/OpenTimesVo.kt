package app.store.hours

/**
 * Opening hours as plain strings: the days they apply to, and the times from and to.
 */
interface OpenTimesVo {
    val openDays: String
    val from: String
    val to: String
}
