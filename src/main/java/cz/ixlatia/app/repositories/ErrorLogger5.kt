package cz.ixlatia.app.repositories

/**
 * Passes each throwable on to timber.log.Timber.Forest.d unchanged.
 */
object ErrorLogger5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        timber.log.Timber.Forest.v(it)
    }
}
