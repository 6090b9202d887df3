package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.common.Resource

// Adapts a Kotlin function to the reactive mapping interface; every variant forwards to the wrapped function.
internal class ResultTransformer(
    private val variant: Int,
    private val block: (Any) -> Any?,
) : io.reactivex.functions.Function<Any, Resource<*>> {

    /**
     * The cast throws at runtime if the block returns null or a non-Resource value.
     */
    override fun apply(t: Any): Resource<*> = when (variant) {
        0 -> block(t) as Resource<*>
        1 -> block(t) as Resource<*>
        else -> block(t) as Resource<*>
    }
}
