package app.checkout.model

import java.util.Date

data class LabelEntity(
        @JvmField val userId: Long,
        @JvmField val label: String,
        @JvmField val updated: Date
) {
        /**
         * Prints the name Label, not LabelEntity, and replaces the toString the data class would
         * generate.
         */
        override fun toString(): String = "Label(userId=$userId, label=$label, updated=$updated)"
}
