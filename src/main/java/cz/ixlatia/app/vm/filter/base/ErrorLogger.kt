package cz.ixlatia.app.vm.filter.base

import px.a_2

/**
 * Used as the error handler of the options stream in FilterBaseViewModel.
 */
internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) = a_2.a.d(e)
}
