/*
 * Carries a conflict message text and an integer severity, read from JSON by Jackson and passed
 * between Android components as a Parcel. Unknown JSON fields are ignored, and the constructor
 * defaults are a null text and severity 0.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConflictMessage(@JsonProperty("text")
                           val text: String? = null,

                           @JsonProperty("severity")
                           @Severity val severity: Int = 0
) : Parcelable {

    /**
     * A marker kept at runtime on severity; it adds no range check, so any Int is accepted.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Severity

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(severity)
    }

    companion object {

        /**
         * Named severity levels 0 to 3 for the severity field.
         */
        const val SEVERITY_0 = 0

        const val SEVERITY_1 = 1

        const val SEVERITY_2 = 2

        const val SEVERITY_3 = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConflictMessage> {
            // Reads text and then severity, the same order that writeToParcel writes them in.
            override fun createFromParcel(source: Parcel): ConflictMessage = ConflictMessage(
                    text = source.readString(),
                    severity = source.readInt()
            )
            override fun newArray(size: Int): Array<ConflictMessage?> = arrayOfNulls(size)
        }
    }
}
