/*
 * Pairs an optional screen name with its ScreenClass for reporting.
 */
package analytics

data class ScreenFBSettings(
   val screenName: String?,
   val screenClass: ScreenClass,
)
