package app.domain;

import cz.ixlatia.domain.common.Response;

import kotlinx.coroutines.flow.f_2;

import kotlin.Unit;

/**
 * UseCase which returns a flow of response.
 */
public interface ResponseFlowUseCase {

    /**
     * Each call returns a flow of Response-wrapped Unit values.
     */
    f_2<Response<Unit>> invoke();
}
