/*
 * Logs any throwable at error level through Timber.
 */
package cz.ixlatia.chef.vm

object ThrowableLogger : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    timber.log.Timber.Forest.e(error)
  }
}
