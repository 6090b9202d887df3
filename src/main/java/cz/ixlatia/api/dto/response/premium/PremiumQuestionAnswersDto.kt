/*
 * A page section chosen when "type" is QUESTIONS_ANSWERS. It holds an optional title and subtitle
 * and a required list of question and answer pairs.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the section object are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumQuestionAnswersDto(

    @JsonProperty("type")
    override val typeDto: PremiumStructureTypeDto,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("subtitle")
    val subtitle: String?,

    @JsonProperty("questions")
    val questions: List<PremiumQuestionDto>
) : PremiumStructureItemDto(typeDto)
