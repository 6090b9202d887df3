package app.domain;

import cz.ixlatia.domain.common.Response;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * UseCase which returns a flow of response.
 */
public interface ResponseFlowUseCase {

    /**
     * Each call returns a flow of Response-wrapped Unit values.
     */
    Flow<Response<Unit>> invoke();
}
