package cz.ixlatia.app.vm

/**
 * A predicate that checks whether a long is positive.
 */
object PositiveLongPredicate : (Any?) -> Boolean {
    /**
     * Zero and negative values give false. Any non-Number input throws ClassCastException.
     */
    override fun invoke(longIfExists: Any?) = (longIfExists as Number).toLong() > 0L
}
