/*
 * Declares the Retrofit endpoints for the baby club: five GET calls that read landing-page data,
 * and four management calls that join, leave, add a baby or remove one. Every method is a suspend
 * function returning Response, so an HTTP error status arrives as an unsuccessful Response for the
 * caller to inspect rather than as a thrown exception. Each path begins with an apiVersion segment
 * that the caller supplies.
 */
package cz.ixlatia.api.babyClub

import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.babyClub.BenefitsDto
import cz.ixlatia.api.dto.response.babyClub.ChildDto
import cz.ixlatia.api.dto.response.babyClub.LandingPageDto
import cz.ixlatia.api.dto.response.babyClub.SavingsDto
import cz.ixlatia.api.dto.response.premium.PremiumDealDto

import retrofit2.http.GET
import retrofit2.http.Path

import retrofit2.Response

interface BabyClubApi {

    /**
     * The caller passes apiVersion, which fills the {apiVersion} segment of the path.
     */
    @GET("api/{apiVersion}/babyclub/landing-page/components")
    suspend fun getLandingPage(
        @Path("apiVersion") apiVersion: String
    ): Response<LandingPageDto>

    @GET("api/{apiVersion}/babyclub/landing-page/children")
    suspend fun getChildren(
        @Path("apiVersion") apiVersion: String
    ): Response<List<ChildDto>>

    @GET("api/{apiVersion}/babyclub/landing-page/deals")
    suspend fun getDeals(
        @Path("apiVersion") apiVersion: String
    ): Response<List<PremiumDealDto>>


    @GET("api/{apiVersion}/babyclub/landing-page/savings")
    suspend fun getSavings(
        @Path("apiVersion") apiVersion: String
    ): Response<SavingsDto>


    @GET("api/{apiVersion}/babyclub/landing-page/benefits")
    suspend fun getBenefits(
        @Path("apiVersion") apiVersion: String
    ): Response<BenefitsDto>

    /**
     * The ChildrenRequestDto is serialized as the request body. With Response<Unit>, only the
     * status matters and the body content is discarded.
     */
    @retrofit2.http.POST("api/{apiVersion}/babyclub/management/join")
    suspend fun joinBabyClub(
        @Path("apiVersion") apiVersion: String,
        @retrofit2.http.Body children: ChildrenRequestDto
    ): Response<Unit>

    @retrofit2.http.POST("api/{apiVersion}/babyclub/management/leave")
    suspend fun leaveBabyClub(
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    /**
     * Sends a single ChildRequestDto as the body. Success is judged from the status alone.
     */
    @retrofit2.http.POST("api/{apiVersion}/babyclub/management/add-baby")
    suspend fun addBaby(
        @Path("apiVersion") apiVersion: String,
        @retrofit2.http.Body children: ChildRequestDto
    ): Response<Unit>

    /**
     * Both placeholders are path segments, so a babyId of 42 yields a path ending in
     * remove-baby/42.
     */
    @retrofit2.http.DELETE("api/{apiVersion}/babyclub/management/remove-baby/{babyId}")
    suspend fun removeBaby(
        @Path("apiVersion") apiVersion: String,
        @Path("babyId") babyId: Long,
    ): Response<Unit>
}
