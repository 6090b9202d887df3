package cz.ixlatia.api

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import io.reactivex.internal.operators.single.k_2
import `is`.s_2
import retrofit2.adapter.rxjava2.Result
import network.result.Result2

/**
 * Returns null whenever a is null, even if b is set. Callers must handle that null.
 */
class ReusableBagsStatusMapper(private val ixlatiaService: IxlatiaService) : (Result<*>) -> s_2<Result2<*>>? {
  override fun invoke(callResult: Result<*>): s_2<Result2<*>>? {
    return callResult.response()?.run {
      // A successful response without a body is mapped to an empty status
      if (isSuccessful && body() == null) {
        // An empty status replaces the error that the shared mappers give for an empty body.
        s_2.f(Result2.Success(code(), ReusableBagsStatusDto.empty(), raw().resolveSource()))
      }
      else {
        // All other cases, error statuses included, go through ReusableBagsStatusResponseMapper on
        // ixlatiaService.scheduler.
        k_2(s_2.f(callResult), ReusableBagsStatusResponseMapper(ixlatiaService)::invoke).j(ixlatiaService.scheduler)
      }
    }
  }
}
