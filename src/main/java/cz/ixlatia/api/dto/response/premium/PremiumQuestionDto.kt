/*
 * One question and its answer, both non-null strings, used as elements of the questions list.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumQuestionDto(

    @JsonProperty("question")
    val question: String,

    @JsonProperty("answer")
    val answer: String
)
