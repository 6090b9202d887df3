package cz.ixlatia.api

import cz.ixlatia.api.dto.response.user.CreditResponseDto
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api interface for user credit and account calls
 * */
interface UserCreditApi {
    /**
     * @param apiVersion version of api
     * @param creditType type of credit history to load
     */
    @GET("/api/{apiVersion}/credit/history")
    suspend fun getCreditHistory(
        @Path("apiVersion") apiVersion: String,
        @Query("type") creditType: String?
    ): Response<CreditResponseDto>

    /**
     * Response<Unit>: a success carries no body to read, so callers judge the outcome by
     * isSuccessful or the status code.
     */
    @DELETE("/api/{apiVersion}/user/account")
    suspend fun deleteUserAccount(
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>
}
