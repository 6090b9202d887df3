package xl

import com.sezamo.app.R

/**
 * A rating grade of the rate card, with the card's selection state that shows it.
 */
enum class RateGrade {
    VERY_POSITIVE, POSITIVE, NEGATIVE, VERY_NEGATIVE, NOT_SELECTED;

    /** The rate card's motion state that marks this grade (none marked when not selected). */
    fun toIndex(): Int = when (this) {
        VERY_POSITIVE -> R.id.veryPositiveSelected
        POSITIVE -> R.id.positiveSelected
        NEGATIVE -> R.id.negativeSelected
        VERY_NEGATIVE -> R.id.veryNegativeSelected
        NOT_SELECTED -> R.id.hidden
    }
}
