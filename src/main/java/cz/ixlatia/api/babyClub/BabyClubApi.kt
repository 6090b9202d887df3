package cz.ixlatia.api.babyClub

import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.babyClub.BenefitsDto
import cz.ixlatia.api.dto.response.babyClub.ChildDto
import cz.ixlatia.api.dto.response.babyClub.LandingPageDto
import cz.ixlatia.api.dto.response.babyClub.SavingsDto
import cz.ixlatia.api.dto.response.premium.PremiumDealDto

import ox.f_2
import ox.s_2

import retrofit2.Response

/**
 * Every call returns the Retrofit Response itself, so non-2xx statuses arrive as values rather
 * than exceptions and callers must check isSuccessful.
 */
interface BabyClubApi {

    @f_2("api/{apiVersion}/babyclub/landing-page/components")
    suspend fun getLandingPage(
        @s_2("apiVersion") apiVersion: String
    ): Response<LandingPageDto>

    @f_2("api/{apiVersion}/babyclub/landing-page/children")
    suspend fun getChildren(
        @s_2("apiVersion") apiVersion: String
    ): Response<List<ChildDto>>

    @f_2("api/{apiVersion}/babyclub/landing-page/deals")
    suspend fun getDeals(
        @s_2("apiVersion") apiVersion: String
    ): Response<List<PremiumDealDto>>


    @f_2("api/{apiVersion}/babyclub/landing-page/savings")
    suspend fun getSavings(
        @s_2("apiVersion") apiVersion: String
    ): Response<SavingsDto>


    @f_2("api/{apiVersion}/babyclub/landing-page/benefits")
    suspend fun getBenefits(
        @s_2("apiVersion") apiVersion: String
    ): Response<BenefitsDto>

    /**
     * The management calls return Response<Unit>, so their outcome is read from the status code
     * and error body alone.
     */
    @ox.o_2("api/{apiVersion}/babyclub/management/join")
    suspend fun joinBabyClub(
        @s_2("apiVersion") apiVersion: String,
        @ox.a_2 children: ChildrenRequestDto
    ): Response<Unit>

    @ox.o_2("api/{apiVersion}/babyclub/management/leave")
    suspend fun leaveBabyClub(
        @s_2("apiVersion") apiVersion: String,
    ): Response<Unit>

    @ox.o_2("api/{apiVersion}/babyclub/management/add-baby")
    suspend fun addBaby(
        @s_2("apiVersion") apiVersion: String,
        @ox.a_2 children: ChildRequestDto
    ): Response<Unit>

    @ox.b_2("api/{apiVersion}/babyclub/management/remove-baby/{babyId}")
    suspend fun removeBaby(
        @s_2("apiVersion") apiVersion: String,
        @s_2("babyId") babyId: Long,
    ): Response<Unit>
}
