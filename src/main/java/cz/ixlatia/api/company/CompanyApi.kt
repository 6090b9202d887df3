/*
 * Declares the RxJava2 Retrofit endpoint that lists companies for a warehouse and company type,
 * with the API version as a path segment. Wrapping in Result lets transport errors arrive as
 * values, which is the form ApiResponseMapper consumes.
 */
package cz.ixlatia.api.company

import cz.ixlatia.api.dto.response.company.CompanyResponseDto
import cz.ixlatia.api.dto.response.company.CompanyTypeDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompanyApi {

    @GET("/api/{apiVersion}/companies")
    fun getCompanies(
        @Path("apiVersion") apiVersion: String,
        @Query("warehouseId") warehouseId: Long,
        @Query("type") companyType: CompanyTypeDto,
    ): Single<Result<List<CompanyResponseDto>>>

}
