/*
 * Wraps one mapper lambda so it can serve as both an RxJava Function and an RxJava Consumer, with
 * kind choosing a branch in each. Every branch ends in the same mapper call, so kind changes only
 * the extra reads noted below. accept drops the mapped value, while apply returns it.
 */
package cz.ixlatia.api

import cz.ixlatia.app.notifications.NotificationsConfig
import cz.ixlatia.app.ui.auth.AuthDashboardFragment

class DispatchingAdapter<T, R>(
    val kind: Int,
    val mapper: (T) -> R
) : io.reactivex.functions.Function<T, R>, io.reactivex.functions.Consumer<T> {

    /**
     * On the Consumer path the result of mapper is thrown away, so the call matters only for its
     * side effects.
     */
    override fun accept(t: T) {
        when (kind) {
            0 -> mapper(t)
            1 -> mapper(t)
            2 -> {
                // For kind 2 the requestCode value is read and discarded before mapping.
                AuthDashboardFragment.requestCode
                mapper(t)
            }
            3 -> mapper(t)
            4 -> mapper(t)
            5 -> mapper(t)
            6 -> mapper(t)
            7 -> mapper(t)
            8 -> mapper(t)
            9 -> mapper(t)
            10 -> mapper(t)
            11 -> mapper(t)
            else -> mapper(t)
        }
    }

    override fun apply(t: T): R {
        return when (kind) {
            4 -> {
                // For kind 4, apply reads fentetecMobile and discards it before mapping; kind 4 in
                // accept has no such read.
                NotificationsConfig.fentetecMobile
                mapper(t) as R
            }
            15 -> mapper(t) as R
            28 -> mapper(t) as R
            27 -> mapper(t) as R
            26 -> mapper(t) as R
            25 -> mapper(t) as R
            22 -> mapper(t) as R
            24 -> mapper(t) as R
            21 -> mapper(t) as R
            20 -> mapper(t) as R
            19 -> mapper(t) as R
            18 -> mapper(t) as R
            14 -> mapper(t) as R
            13 -> mapper(t) as R
            12 -> mapper(t) as R
            11 -> mapper(t) as R
            10 -> mapper(t) as R
            9 -> mapper(t) as R
            8 -> mapper(t) as R
            7 -> mapper(t) as R
            6 -> mapper(t) as R
            5 -> mapper(t) as R
            3 -> mapper(t) as R
            17 -> mapper(t) as R
            2 -> mapper(t) as R
            23 -> mapper(t) as R
            16 -> mapper(t) as R
            1 -> mapper(t) as R
            0 -> mapper(t) as R
            else -> mapper(t) as R
        }
    }

}
