/*
 * Holds a static composition local whose default value is null.
 */
package app.compose


object ComposeDefaults {

    val defaultState = androidx.compose.runtime.staticCompositionLocalOf { null }
}
