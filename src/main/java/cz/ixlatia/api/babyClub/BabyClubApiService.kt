/*
 * Adapts each Baby Club endpoint of BabyClubApi into a suspend function that returns a
 * NetworkResult instead of a raw Retrofit Response. Every method follows the same order: call the
 * api with the literal "v1" as first argument, then sort the response into null, successful with a
 * body, successful without a body, or failed. Failed responses have their error body read and
 * parsed through errorReader, inherited from ApiRepositoryBase, and the HTTP status then picks
 * Unauthorized, Restricted or Server. The class holds no state besides the api reference, so its
 * methods need no particular call order.
 */
package cz.ixlatia.api.babyClub

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.babyClub.BenefitsDto
import cz.ixlatia.api.dto.response.babyClub.ChildDto
import cz.ixlatia.api.dto.response.babyClub.LandingPageDto
import cz.ixlatia.api.dto.response.babyClub.SavingsDto
import cz.ixlatia.api.dto.response.premium.PremiumDealDto
import network.result.NetworkResult
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * Each public method repeats the same response handling; only the api call and the result type
 * differ, so a change to the mapping must be made in every method to keep them consistent.
 */
class BabyClubApiService(private val api: BabyClubApi): ApiRepositoryBase() {
    /**
     * Posts one child to api.addBaby; any 2xx counts as success whether or not a body arrives,
     * because the result type is Unit.
     */
    suspend fun addBaby(requestDto: ChildRequestDto): NetworkResult<Unit> {
        val response = api.addBaby("v1", requestDto)
        return when {
            // A null Response from the api call is not thrown; it is wrapped as a Generic error
            // around an IllegalArgumentException so the caller still gets a NetworkResult.
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            // Retrofit's isSuccessful is true for codes 200 through 299; checking body() for null
            // here is what keeps the !! on the next line from throwing.
            response.isSuccessful && response.body() != null -> {
                // The raw OkHttp response goes to ResponseSource.resolveSource, and whatever it
                // returns travels with the Success alongside the status code.
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            // A 2xx with no body, for example a 204, still becomes Success carrying Unit, since a
            // Unit result needs no content.
            response.isSuccessful -> {
                NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
            }
            else -> {
                // The try covers both reading and parsing the error body, so a failure in either
                // turns into a result rather than escaping.
                try {
                    // errorBody() may be null; string() consumes the body stream, so the text is
                    // read once into errorContent before parsing.
                    val errorContent = response.errorBody()?.string()
                    // When there is no error body the reader is given the text "{}" instead of
                    // null, so parsing still runs on a JSON object.
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    // The status switch runs only when the parsed body carries a non-null error;
                    // if errorResponse or its error is null, the elvis falls back to Error.Message
                    // with the code and the HTTP status text.
                    errorResponse?.error?.let {
                        when (response.code()) {
                            // Example: a 401 whose body parses with an error becomes
                            // Unauthorized(401, error).
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            // 403 and 503 share one branch, so both end as Restricted with their
                            // own code kept.
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                // Every other failing code with a parsed error, such as 400, 404
                                // or 500, lands in Server.
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    // Only IOException is caught here; any other exception thrown while reading or
                    // parsing the error body propagates to the caller.
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Loads the Baby Club deals as a list of PremiumDealDto; unlike the Unit methods, a 2xx with
     * no body is not treated as a success.
     */
    suspend fun getBabyClubDeals(): NetworkResult<List<PremiumDealDto>> {
        val response = api.getDeals("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            // A non-null body is returned as is, so an empty JSON list from the server still gives
            // Success with an empty list.
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty body only converts when Unit fits the expected type
                if ((Unit as Any) is List<*>) {
                    NetworkResult.Success(response.code(), Unit as List<PremiumDealDto>, ResponseSource.resolveSource(response.raw()))
                } else {
                    // A 2xx without a body ends here as a Generic error wrapping
                    // EmptyResponseException, so the caller sees it on the error side together
                    // with the other failures.
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    // Parsing uses the same errorReader and "{}" fallback as addBaby, so deals
                    // failures are classified identically.
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    // Example: a 500 whose body parses but has a null error skips the switch and
                    // yields Message(500, status text).
                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    // An IOException while reading the deals error body is wrapped as Generic
                    // instead of being rethrown.
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Fetches the benefits component as a single BenefitsDto; its empty-body and error handling
     * match the deals call.
     */
    suspend fun getBenefitsComponent(): NetworkResult<BenefitsDto> {
        val response = api.getBenefits("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            // The body here is one object, not a list, so only an absent body takes the empty-body
            // branch.
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty body only converts when Unit fits the expected type
                if ((Unit as Any) is BenefitsDto) {
                    NetworkResult.Success(response.code(), Unit as BenefitsDto, ResponseSource.resolveSource(response.raw()))
                } else {
                    // A successful status with no BenefitsDto to return gives a Generic error with
                    // EmptyResponseException, not a Success holding null.
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            // Example: a 403 with a parsed error yields Restricted(403, error),
                            // while a 404 would reach Server on the next branch.
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Fetches the children list as ChildDto items; an empty list and a missing body are handled
     * differently, as in the deals call.
     */
    suspend fun getChildrenComponent(): NetworkResult<List<ChildDto>> {
        val response = api.getChildren("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            // Only a present body becomes Success here, including an empty list sent by the
            // server.
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty body only converts when Unit fits the expected type
                if ((Unit as Any) is List<*>) {
                    NetworkResult.Success(response.code(), Unit as List<ChildDto>, ResponseSource.resolveSource(response.raw()))
                } else {
                    // A 2xx with no body for the children call is reported as a Generic error
                    // wrapping EmptyResponseException.
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    // If errorBody() is null, "{}" is parsed, and without an error field the
                    // result falls through to Message with the HTTP status text.
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    // Read or parse failures of type IOException on the children error body become
                    // Generic errors.
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Fetches the landing page components as one LandingPageDto, using the same classification as
     * the other single-object calls.
     */
    suspend fun getLandingPageComponents(): NetworkResult<LandingPageDto> {
        val response = api.getLandingPage("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            // Example: a 200 with a parsed LandingPageDto gives Success(200, dto, source).
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty body only converts when Unit fits the expected type
                if ((Unit as Any) is LandingPageDto) {
                    NetworkResult.Success(response.code(), Unit as LandingPageDto, ResponseSource.resolveSource(response.raw()))
                } else {
                    // Without a body there is no LandingPageDto to return, so a successful status
                    // still produces a Generic error here.
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                // A 401 for the landing page becomes Unauthorized only if the
                                // error body parsed with a non-null error; otherwise it ends as
                                // Message.
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Fetches the savings component as one SavingsDto with the same success and error mapping as
     * the benefits call.
     */
    suspend fun getSavingsComponent(): NetworkResult<SavingsDto> {
        val response = api.getSavings("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty body only converts when Unit fits the expected type
                if ((Unit as Any) is SavingsDto) {
                    NetworkResult.Success(response.code(), Unit as SavingsDto, ResponseSource.resolveSource(response.raw()))
                } else {
                    // A 2xx with no savings body becomes a Generic error wrapping
                    // EmptyResponseException.
                    NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                // Example: a 503 whose body parses with an error yields
                                // Restricted(503, error), the same branch a 403 takes.
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Submits the children request to api.joinBabyClub; as a Unit call, any 2xx succeeds even
     * without a body.
     */
    suspend fun joinBabyClub(requestDto: ChildrenRequestDto): NetworkResult<Unit> {
        val response = api.joinBabyClub("v1", requestDto)
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // An empty 2xx body counts as success here, so this branch carries Unit instead of
                // an error.
                NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    // Failures are parsed and mapped exactly as in addBaby, so the caller checks
                    // the same NetworkResult.Error subtypes for join.
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Calls api.leaveBabyClub with only "v1"; no request body is sent, and any 2xx gives Success
     * with Unit.
     */
    suspend fun leaveBabyClub(): NetworkResult<Unit> {
        val response = api.leaveBabyClub("v1")
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // A bodiless 2xx reply to leaving still returns Success with the original status
                // code and source.
                NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                // 403 and 503 on leave give Restricted; other parsed errors go to
                                // Server just below.
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

    /**
     * Passes id unchanged to api.removeBaby after "v1"; the id is not checked here, so any value,
     * zero or negative included, reaches the api.
     */
    suspend fun removeBaby(id: Long): NetworkResult<Unit> {
        val response = api.removeBaby("v1", id)
        return when {
            response == null -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
            response.isSuccessful && response.body() != null -> {
                NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
            }
            response.isSuccessful -> {
                // Removal replies with no body are accepted as Success carrying Unit.
                NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
            }
            else -> {
                try {
                    val errorContent = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse>(errorContent ?: "{}")

                    errorResponse?.error?.let {
                        when (response.code()) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(response.code(), it)
                            }
                            403, 503 -> {
                                NetworkResult.Error.Restricted(response.code(), it)
                            }
                            else -> {
                                NetworkResult.Error.Server(response.code(), it)
                            }
                        }
                    } ?: NetworkResult.Error.Message(response.code(), response.message())
                } catch (exception: IOException) {
                    // An IOException while reading the removal error body is wrapped as Generic,
                    // ending the chain of checks.
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }

}
