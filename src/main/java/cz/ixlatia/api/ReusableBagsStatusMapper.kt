package cz.ixlatia.api

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult

/**
 * A call result without a response (a transport failure) is mapped from its error.
 */
class ReusableBagsStatusMapper(private val ixlatiaService: IxlatiaService) : (Result<*>) -> Single<NetworkResult<*>>? {
  override fun invoke(callResult: Result<*>): Single<NetworkResult<*>>? {
    return callResult.response()?.run {
      // A successful response without a body is mapped to an empty status
      if (isSuccessful && body() == null) {
        // An empty status replaces the error that the shared mappers give for an empty body.
        Single.just<NetworkResult<*>>(NetworkResult.Success(code(), ReusableBagsStatusDto.empty(), ResponseSource.resolveSource(raw())))
      }
      else {
        // All other cases, error statuses included, go through ReusableBagsStatusResponseMapper on
        // ixlatiaService.scheduler.
        Single.just(callResult as Result<ReusableBagsStatusDto>).map<NetworkResult<*>>(ReusableBagsStatusResponseMapper(ixlatiaService)::invoke).subscribeOn(ixlatiaService.scheduler)
      }
    }
      ?: Single.just(callResult as Result<ReusableBagsStatusDto>).map<NetworkResult<*>>(ReusableBagsStatusResponseMapper(ixlatiaService)::invoke).subscribeOn(ixlatiaService.scheduler)
  }
}
