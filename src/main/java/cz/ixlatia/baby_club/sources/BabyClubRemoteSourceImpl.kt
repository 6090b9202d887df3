/*
 * Adapts the baby club API service to the BabyClubDataSource interface. Each method makes one API
 * call and turns the response into a Result with toResult. Read methods then convert the Result's
 * DTO content into domain models, and write methods return the Result<Unit> unchanged. The class
 * keeps no state beyond the injected api.
 */
package cz.ixlatia.baby_club.sources

import cz.ixlatia.api.babyClub.BabyClubApiService
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.Benefits
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.ChildRequest
import cz.ixlatia.domain.model.LandingPage
import cz.ixlatia.domain.model.Savings
import cz.ixlatia.domain.model.premium.PremiumDeal
import cz.ixlatia.framework.toResult
import app.mapping.toBenefits
import app.mapping.toChild
import app.mapping.toChildRequestDto
import app.mapping.toLandingPage
import app.mapping.toPremiumDeal
import app.mapping.toSavings

class BabyClubRemoteSourceImpl(private val api: BabyClubApiService) : BabyClubDataSource {

    /**
     * A null content stays null in Success because of the safe call, and the response source is
     * carried over unchanged.
     */
    override suspend fun getSavings(): Result<Savings> {
        val result = api.getSavingsComponent().toResult()

        // Every branch builds a new Result because the incoming Result is typed on the DTO and
        // cannot be returned as Result<Savings>. Processing carries nothing to convert, so it is
        // rebuilt empty.
        return when (result) {
            is Result.Success    -> Result.Success(result.content?.toSavings(), result.source)
            is Result.Processing -> Result.Processing()
            is Result.Failure    -> Result.Failure(result.reason, result.message, result.content?.toSavings())
        }
    }

    override suspend fun activate(): Result<Unit> = api.leaveBabyClub().toResult()

    /**
     * All children go in one ChildrenRequestDto, so an empty list still sends a request, with an
     * empty list.
     */
    override suspend fun updateChildren(children: List<ChildRequest>): Result<Unit> =
        api.joinBabyClub(ChildrenRequestDto(children.map { it.toChildRequestDto() })).toResult()

    /**
     * Deals are converted one by one. A two-element DTO list gives two PremiumDeals, and a null
     * list stays null.
     */
    override suspend fun getPremiumDeals(): Result<List<PremiumDeal>> {
        val result = api.getBabyClubDeals().toResult()

        return when (result) {
            is Result.Success    -> Result.Success(result.content?.map { dto -> dto.toPremiumDeal() }, result.source)
            is Result.Processing -> Result.Processing()
            is Result.Failure    -> Result.Failure(result.reason, result.message, result.content?.map { dto -> dto.toPremiumDeal() })
        }
    }

    /**
     * Failure keeps reason and message and converts any content the failed response still carries.
     */
    override suspend fun getBenefits(): Result<Benefits> {
        val result = api.getBenefitsComponent().toResult()

        return when (result) {
            is Result.Success    -> Result.Success(result.content?.toBenefits(), result.source)
            is Result.Processing -> Result.Processing()
            is Result.Failure    -> Result.Failure(result.reason, result.message, result.content?.toBenefits())
        }
    }

    /**
     * Sends a single converted child, unlike updateChildren, which sends the whole list.
     */
    override suspend fun addChild(request: ChildRequest): Result<Unit> =
        api.addBaby(request.toChildRequestDto()).toResult()

    override suspend fun removeChild(id: Long): Result<Unit> =
        api.removeBaby(id).toResult()

    override suspend fun getLandingPage(): Result<LandingPage> {
        val result = api.getLandingPageComponents().toResult()

        return when (result) {
            is Result.Success    -> Result.Success(result.content?.toLandingPage(), result.source)
            is Result.Processing -> Result.Processing()
            is Result.Failure    -> Result.Failure(result.reason, result.message, result.content?.toLandingPage())
        }
    }

    /**
     * Follows the same branch mapping as getPremiumDeals, converting each DTO with toChild.
     */
    override suspend fun getChildren(): Result<List<Child>> {
        val result = api.getChildrenComponent().toResult()

        return when (result) {
            is Result.Success -> Result.Success(result.content?.map { dto -> dto.toChild() }, result.source)
            is Result.Processing -> Result.Processing()
            is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.map { dto -> dto.toChild() })
        }
    }
}
