/*
 * Declares the Retrofit A/B test endpoints, each addressed by an apiVersion path segment. The
 * suspend methods return the raw Response, so the caller checks the status and body itself. The
 * observe methods wrap every outcome in a Result, so network failures arrive as values instead of
 * stream errors.
 */
package cz.ixlatia.api.abtest

import cz.ixlatia.api.dto.request.abtest.AbTestInternalVariantResponse
import cz.ixlatia.api.dto.request.abtest.AbTestVariantRequest
import cz.ixlatia.api.dto.request.abtest.AbTestVariantResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AbTestApi {
  /**
   * For apiVersion "v1" the request goes to api/v1/ab-test/variant/, with abTestName as a query
   * parameter.
   */
  @GET("api/{apiVersion}/ab-test/variant/")
  suspend fun fetchAbTestVariant(
    @Path("apiVersion") apiVersion: String,
    @Query("abTestName") abTestName: String
  ): Response<AbTestVariantResponse>

  /**
   * The internal and with-impression calls send the test data as a POST request body instead of as
   * a query parameter.
   */
  @POST("api/{apiVersion}/ab-test/variant/internal")
  suspend fun fetchAbTestInternalVariant(
    @Path("apiVersion") apiVersion: String,
    @Body body: AbTestVariantRequest
  ): Response<AbTestInternalVariantResponse>

  @POST("api/{apiVersion}/ab-test/variant/with-impression")
  suspend fun fetchAbTestVariantWithImpression(
    @Path("apiVersion") apiVersion: String,
    @Body body: AbTestVariantRequest
  ): Response<AbTestVariantResponse>

  @GET("api/{apiVersion}/ab-test/variant/")
  fun observeAbTestVariant(
    @Path("apiVersion") apiVersion: String,
    @Query("abTestName") abTestName: String
  ): Observable<Result<AbTestVariantResponse>>

  @POST("api/{apiVersion}/ab-test/variant/with-impression")
  fun observeAbTestVariantWithImpression(
    @Path("apiVersion") apiVersion: String,
    @Body body: AbTestVariantRequest
  ): Observable<Result<AbTestVariantResponse>>

  @POST("api/{apiVersion}/ab-test/variant/internal")
  fun observeAbTestInternalVariant(
    @Path("apiVersion") apiVersion: String,
    @Body body: AbTestVariantRequest
  ): Observable<Result<AbTestInternalVariantResponse>>
}
