/*
 * Generic envelope pairing a nullable status with a nullable payload of type T, read from the keys
 * status and data.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto

@JsonIgnoreProperties(ignoreUnknown = true)
class BaseResponse<T : Data?>(@JsonProperty("status") override val status: StatusDto?,
                             @JsonProperty("data") override val data: T?) : DataResponse<T>
