package com.fentetec.mobile.sdk

import android.os.Bundle

/**
 * A marketing-SDK notification as its push data: [a] the data, [b] the text the user typed into
 * an action's reply field (if any). [c] is the notification's id, by which it is posted, replaced
 * and cancelled; [b] with an action's title gives that action's own request code.
 */
class NotificationBundle(bundle: Bundle) {

    @JvmField
    val a: Bundle = bundle

    @JvmField
    var b: Bundle? = null

    /** The data's string value for [key], or null. */
    fun a(key: String): String? = a.getString(key)

    /** The request code of the action titled [title] on this notification. */
    fun b(title: String): Int = (c().toString() + title).hashCode()

    /** The notification's id: the hash of its notification id ("_nid"), or of its message id. */
    fun c(): Int = (a("_nid") ?: a("mid") ?: "").hashCode()

    companion object {
        /** The tag under which the SDK logs about notifications. */
        const val c = "FentetecMobile"
    }
}
