package app.domain;

import cz.ixlatia.domain.common.Response;

import kotlinx.coroutines.flow.f_2;

import xs.o_2;

/**
 * UseCase which returns a flow of response.
 */
public interface ResponseFlowUseCase {

    /**
     * Each call returns a flow of Response-wrapped o_2 values.
     */
    f_2<Response<o_2>> invoke();
}
