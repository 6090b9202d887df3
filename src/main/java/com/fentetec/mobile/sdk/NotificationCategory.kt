package com.fentetec.mobile.sdk

import android.content.Intent
import androidx.core.app.RemoteInput
import categories.ActionState

/**
 * A notification category the app registers with the SDK (by its id, in the notification
 * settings' `f`): the action buttons [b] that a push of that category shows.
 */
class NotificationCategory(@JvmField val b: List<a_2>) {

    /**
     * One action button: [a] the app's own intent for it (if any), [b] its title, [c] its
     * category's id, [d] its reply field (if any), [e] its icon (0 for none), [f] whether a tap
     * brings the app to the foreground.
     */
    class a_2(
        @JvmField val a: Intent?,
        @JvmField val b: CharSequence,
        @JvmField val c: String,
        @JvmField val d: RemoteInput?,
        @JvmField val e: Int,
        @JvmField val f: ActionState,
    )
}
