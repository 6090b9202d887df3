/*
 * Result of a factory: the target app URI plus the login flags.
 */
package app.deeplink

import android.net.Uri

data class DeeplinkAction(val uri: Uri, val loginRequired: Boolean, val ignoreIfLoggedIn: Boolean)
