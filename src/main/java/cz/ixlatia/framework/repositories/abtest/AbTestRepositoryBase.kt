package cz.ixlatia.framework.repositories.abtest

import cz.ixlatia.api.abtest.AbTestService
import cz.ixlatia.api.dto.request.abtest.AbTestVariantRequest
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.networkResultToResponse
import mapper.toVariant

/**
 * Base class for A/B testing repositories that provides common variant fetching logic.
 * Each feature can extend this class to create its own repository with feature-specific
 * variant keys and enums.
 *
 * @param VariantEnum The enum type representing the variants for this A/B test
 */
abstract class AbTestRepositoryBase<VariantEnum>(
    private val api: AbTestService,
) {

    /**
     * The key identifier for this A/B test in the backend service.
     */
    protected abstract fun getAbTestKey(): String

    /**
     * Converts a string variant from the backend to the typed enum.
     *
     * @param variant The string variant received from the backend
     * @return The corresponding enum value
     */
    abstract fun parseVariant(variant: String): VariantEnum

    /**
     * Fetches the A/B test variant from the internal endpoint.
     *
     * @return Response containing the variant enum, or error
     */
    suspend fun getAbTestInternalCoroutine(): Response<VariantEnum> {
        // The test key is sent in the request's variant field.
        val request = AbTestVariantRequest(campaignKey = getAbTestKey())
        // Errors are rebuilt with the same source, message and type only so the result's type
        // parameter becomes VariantEnum.
        return when (val response = api.getAbTestInternalVariant(request = request).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                parseVariant(response.data.toVariant()),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Fetches the A/B test variant from the v2 endpoint.
     *
     * @return Response containing the variant enum, or error
     */
    suspend fun getAbTestInternalV2Coroutine(): Response<VariantEnum> {
        // This endpoint takes the key as a direct argument. A missing abTestVariant is parsed as
        // an empty string, so parseVariant must give a fallback for it; the shown repositories
        // return CONTROL.
        return when (val response = api.getAbTestVariant(abTestName = getAbTestKey()).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                parseVariant(response.data.abTestVariant.orEmpty()),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Fetches the A/B test variant from the VWO endpoint.
     *
     * @return Response containing the variant enum, or error
     */
    suspend fun getAbTestVwoCoroutine(): Response<VariantEnum> {
        val request = AbTestVariantRequest(campaignKey = getAbTestKey())
        // Same request as the internal fetch but a different service call; as with the v2 fetch, a
        // missing variant parses as an empty string.
        return when (val response = api.getAbTestVariantWithImpression(request = request).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                parseVariant(response.data.abTestVariant.orEmpty()),
                response.source,
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }
}
