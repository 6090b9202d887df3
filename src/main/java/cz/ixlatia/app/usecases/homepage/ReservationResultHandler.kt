package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.domain.common.Resource
import kotlin.coroutines.Continuation

/** Each cancel result passes the use case's step (a success renews the session). */
internal class ReservationResultHandler(
    private val useCase: HomepageAuthDependencies,
    private val continuation: Continuation<*>?,
) : suspend (Resource<*>) -> Unit {

    override suspend fun invoke(resource: Resource<*>) = useCase.handleDeleteResult(resource)
}
