package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

internal object FrameworkResultMapper : Function1<Result2<*>, Resource<*>?> {
    /**
     * Adapts networkResultToResource to a function object, so the result may be null.
     */
    override fun invoke(input: Result2<*>): Resource<*>? {
        return networkResultToResource(input)
    }
}
