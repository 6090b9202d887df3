package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.common.logThrowableWithTag

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Uses the same tag as StoreNavigationErrorLogger and ErrorResultSetter.
        logThrowableWithTag("SKILLZ LOGGER", e)
    }
}
