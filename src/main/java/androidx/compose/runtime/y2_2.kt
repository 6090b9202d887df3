@file:Suppress("ClassName")

package androidx.compose.runtime

import app.swipe.SwipeDismissListener

/**
 * The app's merged callback under the name the build gave it: an in-app message's swipe-dismiss
 * callback, holding the message view ([d]) that the swipe hides.
 */
class y2_2(@JvmField val d: Any?) : SwipeDismissListener.DismissCallback
