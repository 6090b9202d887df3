/*
 * A two-string callback that ignores both arguments, for callers that need an action with no
 * effect.
 */
package cz.ixlatia.app.ui.homepage

internal val NoOpStringPairAction: (String, String) -> Unit = { _, _ -> }
