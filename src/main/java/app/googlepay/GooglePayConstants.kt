/*
 * Holds the shared log tag used by the Google Pay availability listeners.
 */
package app.googlepay

import app.util.TagProvider

internal object GooglePayConstants {
    val TAG: String = TagProvider.getTag()
}
