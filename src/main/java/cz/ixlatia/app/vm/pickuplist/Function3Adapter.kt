/*
 * Lets a three-argument Kotlin function act as an RxJava Function3; both mode branches cast its
 * result to Resource<*>, so a non-Resource result throws ClassCastException.
 */
package cz.ixlatia.app.vm.pickuplist

import cz.ixlatia.domain.common.Resource

internal class Function3Adapter<A, B, C, R>(
    private val function: (A, B, C) -> R,
    val mode: Int
) : io.reactivex.functions.Function3<A, B, C, Resource<*>> {
    override fun apply(t1: A, t2: B, t3: C): Resource<*> {
        return when (mode) {
            0 -> function(t1, t2, t3) as Resource<*>
            else -> function(t1, t2, t3) as Resource<*>
        }
    }
}
