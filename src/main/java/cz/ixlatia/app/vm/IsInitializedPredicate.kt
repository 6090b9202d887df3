package cz.ixlatia.app.vm

/**
 *
 * `IsInitializedPredicate` - A predicate used to check whether initialization has finished.
 *
 */
object IsInitializedPredicate : (Any?) -> Boolean {
    /**
     *
     * `invoke(result: Any?) -> Boolean` - Checks whether initialization has finished.
     *
     * @param result Any? - The initialization flag.
     *
     * @return Boolean - True if initialization has finished.
     */
    override fun invoke(result: Any?) = result as Boolean
}
