package cz.ixlatia.api

import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import io.reactivex.Single
import `is`.s_2
import mx.d_2
import network.result.Result2

/**
 * Returns null whenever a is null, even if b is set. Callers must handle that null.
 */
class ReusableBagsStatusMapper(private val ixlatiaService: IxlatiaService) : (d_2<*>) -> s_2<Result2<*>>? {
  override fun invoke(callResult: d_2<*>): s_2<Result2<*>>? {
    return callResult.a?.run {
      // A successful response without a body is mapped to an empty status
      if (isSuccessful && body() == null) {
        // An empty status replaces the error that the shared mappers give for an empty body.
        s_2.f(Result2.Success(code(), ReusableBagsStatusDto.empty(), ResponseSource.resolveSource(raw())))
      }
      else {
        // All other cases, error statuses included, go through ReusableBagsStatusResponseMapper on
        // ixlatiaService.scheduler.
        s_2.f(callResult).map(ReusableBagsStatusResponseMapper(ixlatiaService)::invoke).j(ixlatiaService.scheduler)
      }
    }
  }
}
