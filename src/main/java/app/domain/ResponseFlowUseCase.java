package app.domain;

import cz.ixlatia.domain.common.Response;

import kotlinx.coroutines.flow.Flow;

import xs.o_2;

/**
 * UseCase which returns a flow of response.
 */
public interface ResponseFlowUseCase {

    /**
     * Each call returns a flow of Response-wrapped o_2 values.
     */
    Flow<Response<o_2>> invoke();
}
