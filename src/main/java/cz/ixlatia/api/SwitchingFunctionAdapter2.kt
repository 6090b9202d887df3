package cz.ixlatia.api

import cz.ixlatia.app.notifications.NotificationsConfig
import cz.ixlatia.app.vm.search.SearchProductTabViewModel

/**
 * kind picks which class, if any, is touched first. apply reacts to 2 and 21, accept to 1 and 10,
 * and any other kind touches nothing.
 */
class SwitchingFunctionAdapter2<T, R>(
    @JvmField val kind: Int,
    @JvmField val function: (T) -> R?
) : io.reactivex.functions.Function<T, R?>, io.reactivex.functions.Consumer<T> {

    override fun apply(t: T): R? {
        // Reading these fields initializes their classes before the call
        when (kind) {
            2 -> NotificationsConfig.fentetecMobile
            21 -> SearchProductTabViewModel.DEFAULT_PAGING
        }
        return function(t)
    }

    override fun accept(t: T) {
        // Reading these fields initializes their classes before the call
        when (kind) {
            1 -> NotificationsConfig.fentetecMobile
            10 -> SearchProductTabViewModel.DEFAULT_PAGING
        }
        // The result is dropped because accept returns nothing.
        function(t)
    }
}
