package com.fentetec.mobile.sdk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A marketing-SDK message as the device API sends it: [e] its id, [d] title, [f] text, [g] type
 * ("link_message" opens [h], its URL), [j] its image URL.
 */
@Parcelize
class Message(
    @JvmField val e: String,
    @JvmField val d: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
    @JvmField val h: String?,
    @JvmField val j: String?
) : Parcelable {

    constructor(json: JSONObject) : this(
        json.getString("id"), json.text("title"), json.text("text"), json.text("type"),
        json.text("url"), json.text("image_url")
    )
}

private fun JSONObject.text(key: String): String? = if (isNull(key)) null else getString(key)
