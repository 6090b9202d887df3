/*
 * Converts baby-club API response DTOs into domain models, and converts one domain request back
 * into a DTO. Each mapper is a pure function of its argument with no shared state, so calls can
 * come in any order. Inbound, each field read with ?: gets a default: an empty string, an empty
 * list, false, the current time or an UNKNOWN constant. Outbound, domain enums map onto the DTO
 * constants of the same name. The top-level extension functions forward to the object.
 */
package app.mapping

import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.response.babyClub.BenefitsDto
import cz.ixlatia.api.dto.response.babyClub.ChildDto
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import cz.ixlatia.api.dto.response.babyClub.ChildTypeDto
import cz.ixlatia.api.dto.response.babyClub.ComponentDto
import cz.ixlatia.api.dto.response.babyClub.LandingPageDto
import cz.ixlatia.api.dto.response.babyClub.SavingsDto
import cz.ixlatia.domain.model.Benefit
import cz.ixlatia.domain.model.Benefits
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.ChildRequest
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.domain.model.ChildType
import cz.ixlatia.domain.model.Component
import cz.ixlatia.domain.model.LandingPage
import cz.ixlatia.domain.model.Saving
import cz.ixlatia.domain.model.Savings
import cz.ixlatia.api.dto.response.premium.PremiumDealDto
import cz.ixlatia.domain.model.premium.PremiumDeal
import java.util.Date

object BabyClubMappers {
    /**
     * A null benefits list becomes empty, and each missing title, icon or content becomes an empty
     * string, so a DTO of all nulls yields Benefits("", "", []).
     */
    fun toBenefits(benefitsDto: BenefitsDto): Benefits {
        return Benefits(
            title = benefitsDto.title ?: "",
            subtitle = benefitsDto.subtitle ?: "",
            benefits = benefitsDto.benefits?.map {
                Benefit(
                    title = it.title ?: "",
                    icon = it.icon ?: "",
                    content = it.content ?: ""
                )
            } ?: emptyList()
        )
    }

    /**
     * The sex and type whens list every DTO constant plus null and have no else, so a new DTO
     * constant stops compilation until it is mapped here.
     */
    fun toChild(childDto: ChildDto): Child {
        // A missing birthday or birthdayZoned becomes new Date(), the moment of mapping, so two
        // mappings of the same DTO can give different dates.
        return Child(
            id = childDto.id,
            name = childDto.name ?: "",
            sex = when (childDto.sex) {
                ChildSexDto.SEX_FEMALE -> ChildSex.SEX_FEMALE
                ChildSexDto.SEX_MALE -> ChildSex.SEX_MALE
                // Both DTO unknown constants and null collapse into SEX_UNKNOWN, so
                // toChildRequestDto can only send SEX_UNKNOWN back.
                ChildSexDto.SEX_UNKNOWN, ChildSexDto.UNKNOWN, null -> ChildSex.SEX_UNKNOWN
            },
            birthday = childDto.birthday ?: Date(),
            birthdayZoned = childDto.birthdayZoned ?: Date(),
            type = when (childDto.type) {
                ChildTypeDto.TYPE_BORN -> ChildType.TYPE_BORN
                ChildTypeDto.TYPE_EXPECTED -> ChildType.TYPE_EXPECTED
                ChildTypeDto.UNKNOWN, null -> ChildType.UNKNOWN
            }
        )
    }

    /**
     * Components keep their DTO order and any duplicates; a null list becomes empty, and a null
     * member flag reads as false.
     */
    fun toLandingPage(landingPageDto: LandingPageDto): LandingPage {
        return LandingPage(
            components = landingPageDto.components?.map {
                when (it) {
                    ComponentDto.CLUB_DISCOUNTS -> Component.CLUB_DISCOUNTS
                    ComponentDto.PARTNER_PROPOSALS -> Component.PARTNER_PROPOSALS
                    ComponentDto.CHEF_INSPIRATION -> Component.CHEF_INSPIRATION
                    ComponentDto.CLUB_CHILDREN -> Component.CLUB_CHILDREN
                    ComponentDto.CLUB_MANAGEMENT -> Component.CLUB_MANAGEMENT
                    ComponentDto.CLUB_SAVINGS -> Component.CLUB_SAVINGS
                    ComponentDto.CLUB_BENEFITS -> Component.CLUB_BENEFITS
                    ComponentDto.UNKNOWN -> Component.UNKNOWN
                }
            } ?: emptyList(),
            member = landingPageDto.member ?: false
        )
    }

    /**
     * Uses the same defaulting as toBenefits: a null list becomes empty, and a missing title,
     * subtitle, disclaimer or description becomes an empty string.
     */
    fun toSavings(savingsDto: SavingsDto): Savings {
        return Savings(
            title = savingsDto.title ?: "",
            subtitle = savingsDto.subtitle ?: "",
            disclaimer = savingsDto.disclaimer ?: "",
            savings = savingsDto.savings?.map {
                Saving(
                    title = it.title ?: "",
                    description = it.description ?: ""
                )
            } ?: emptyList()
        )
    }

    /**
     * The request's birthday is sent in the birthdayZoned field, and ChildType.UNKNOWN is sent
     * unchanged as ChildTypeDto.UNKNOWN.
     */
    fun toChildRequestDto(request: ChildRequest): ChildRequestDto {
        return ChildRequestDto(
            name = request.name,
            birthdayZoned = request.birthday,
            sex = when (request.sex) {
                ChildSex.SEX_FEMALE -> ChildSexDto.SEX_FEMALE
                ChildSex.SEX_MALE -> ChildSexDto.SEX_MALE
                ChildSex.SEX_UNKNOWN -> ChildSexDto.SEX_UNKNOWN
            },
            type = when (request.type) {
                ChildType.TYPE_BORN -> ChildTypeDto.TYPE_BORN
                ChildType.TYPE_EXPECTED -> ChildTypeDto.TYPE_EXPECTED
                ChildType.UNKNOWN -> ChildTypeDto.UNKNOWN
            }
        )
    }
}

/** The mappers as the remote source calls them, on the value they map. */
fun BenefitsDto.toBenefits(): Benefits = BabyClubMappers.toBenefits(this)
fun ChildDto.toChild(): Child = BabyClubMappers.toChild(this)
fun LandingPageDto.toLandingPage(): LandingPage = BabyClubMappers.toLandingPage(this)
fun SavingsDto.toSavings(): Savings = BabyClubMappers.toSavings(this)
fun ChildRequest.toChildRequestDto(): ChildRequestDto = BabyClubMappers.toChildRequestDto(this)
fun PremiumDealDto.toPremiumDeal(): PremiumDeal = PremiumMappers.toPremiumDeal(this)
