/*
 * Lets a header key and value pass through a Parcel: writeToParcel writes key then value as
 * strings, and the creator, exposed as the static CREATOR, reads them back in that order.
 */
package cz.ixlatia.app.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * A WebView header as a parcelable key/value pair.
 */
data class WebViewHeader(val key: String, val value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewHeader> = WebViewHeaderCreator()
    }

    class WebViewHeaderCreator : Parcelable.Creator<WebViewHeader> {
        override fun newArray(size: Int): Array<WebViewHeader?> {
            return arrayOfNulls(size)
        }

        /**
         * The !! assertions throw if either string reads back as null.
         */
        override fun createFromParcel(inParcel: Parcel): WebViewHeader =
            WebViewHeader(inParcel.readString()!!, inParcel.readString()!!)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }
}
