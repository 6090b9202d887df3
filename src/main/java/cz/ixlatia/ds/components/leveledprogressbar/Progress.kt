/*
 * Holds one progress reading (limit, current count, float progress, level and optional label) and
 * lets it travel in a Parcel, as LeveledProgressBar does when saving state.
 */
package cz.ixlatia.ds.components.leveledprogressbar

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class Progress(
    val max: Int = 100,
    val current: Int = 0,
    val progress: Float = 0F,
    val level: Level = Level.LOW,
    val label: CharSequence? = null,
) : Parcelable {

    /** A progress whose level is given as its colour number (1 ok, 2 warning, 3 ko). */
    constructor(max: Int, current: Int, progress: Float, level: Int, label: CharSequence?) :
        this(max, current, progress, Level.of(level), label)

    /** The held share, 0 to 1. */
    val progressFraction: Float get() = progress

    /**
     * Field order here must match the reads in createFromParcel: max, current, progress, level,
     * label.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(max)
        out.writeInt(current)
        out.writeFloat(progress)
        // Stored by constant name and restored with valueOf, which throws for a name it does not
        // know.
        out.writeString(level.name)
        // TextUtils writes a null label so that reading returns null again.
        TextUtils.writeToParcel(label, out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            return Progress(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                Level.valueOf(parcel.readString()!!),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }
}
