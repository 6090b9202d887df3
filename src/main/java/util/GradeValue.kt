package util

import xl.RateGrade

/**
 * The grade as the order rating screen reads it: 0 very positive, 1 positive, 2 negative,
 * 3 very negative; -1 when no grade is selected.
 */
fun RateGrade.toGradeValue(): Int = when (this) {
    RateGrade.VERY_POSITIVE -> 0
    RateGrade.POSITIVE -> 1
    RateGrade.NEGATIVE -> 2
    RateGrade.VERY_NEGATIVE -> 3
    RateGrade.NOT_SELECTED -> -1
}
