@file:Suppress("ClassName")

package androidx.activity

import categories.ActionState
import com.fentetec.mobile.sdk.NotificationCategory

/** One of the shrinker's helper holders: [f] reads a notification action's foreground state. */
object r_2 {
    @JvmStatic
    fun f(action: NotificationCategory.a_2): ActionState = action.f
}
