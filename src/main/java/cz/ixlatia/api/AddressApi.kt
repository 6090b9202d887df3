package cz.ixlatia.api

import cz.ixlatia.api.dto.request.address.AddressCheckRequestDto
import cz.ixlatia.api.dto.request.address.AddressDemandRequestDto
import cz.ixlatia.api.dto.request.address.PickupDeliveryTimesRequestDto
import cz.ixlatia.api.dto.request.destinations.DestinationDeliveryPointRequestDto
import cz.ixlatia.api.dto.request.destinations.DestinationPhysicalAddressRequestDto
import cz.ixlatia.api.dto.response.StatusResponseImpl
import cz.ixlatia.api.dto.response.address.AddressCheckDto
import cz.ixlatia.api.dto.response.address.AddressDeleteDto
import cz.ixlatia.api.dto.response.address.AddressDemandDto
import cz.ixlatia.api.dto.response.address.AddressLookupDataDto
import cz.ixlatia.api.dto.response.address.AddressLookupDto
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.api.dto.response.address.AutocompleteAddressDtoV2
import cz.ixlatia.api.dto.response.address.PickupDeliveryTimesDto
import cz.ixlatia.api.dto.response.address.IxlatiaPointResponseDto
import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import cz.ixlatia.api.dto.response.destinations.DestinationResponseDto
import cz.ixlatia.api.dto.response.destinations.DestinationsResponseDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api interface for all address, delivery points calls
 * */
interface AddressApi {
    /**
     * Same endpoint as setDeliveryPointSuspend; this form returns the result wrapped in CallResult
     * instead of a Retrofit Response.
     */
    @POST("/api/destinations/{apiVersion}/delivery-point/set")
    fun setDeliveryPoint(
        @Body request: DestinationDeliveryPointRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<DestinationResponseDto>>

    /**
     * Retrofit returns a Response here even for non-2xx codes, so callers must check isSuccessful
     * and errorBody themselves; only transport failures throw.
     */
    @POST("/api/destinations/{apiVersion}/delivery-point/set")
    suspend fun setDeliveryPointSuspend(
        @Body request: DestinationDeliveryPointRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Response<DestinationResponseDto>


    /**
     * The version segment comes straight after /api here, unlike the
     * /api/destinations/{apiVersion} paths. Retrofit drops null query values, so without
     * coordinates no lat or lng is sent; limit and offset are always sent.
     */
    @GET("/api/{apiVersion}/delivery-points/all")
    fun getDeliveryPoints(
        @Path("apiVersion") apiVersion: String,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<CallResult<IxlatiaPointsResponseDto>>

    /**
     * Fetches one point by id under the same /api/{apiVersion}/delivery-points prefix as the list
     * call.
     */
    @GET("/api/{apiVersion}/delivery-points/{id}")
    fun getDeliveryPoint(
        @Path("apiVersion") apiVersion: String,
        @Path("id") id: Long
    ): Single<CallResult<IxlatiaPointResponseDto>>

    /**
     * Retrofit binds path values by name, so the parameter order need not follow the order of the
     * placeholders in the path.
     */
    @DELETE("/api/destinations/{apiVersion}/delivery-point/{id}")
    fun deleteDeliveryPoint(
        @Path("id") id: Long,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<StatusResponseImpl>>

    /**
     * Takes the same request body as setDeliveryPoint, so one DestinationDeliveryPointRequestDto
     * can be checked and then set.
     */
    @POST("/api/destinations/{apiVersion}/delivery-point/check")
    fun checkDeliveryPoint(
        @Body request: DestinationDeliveryPointRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<DestinationCheckDto>>

    /**
     * Suspend form of checkDeliveryPoint; a non-2xx answer comes back as an unsuccessful Response
     * rather than an exception.
     */
    @POST("/api/destinations/{apiVersion}/delivery-point/check")
    suspend fun checkDeliveryPointSuspend(
        @Body request: DestinationDeliveryPointRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Response<DestinationCheckDto>

    /**
     * @param apiVersion version of api
     * @param shouldSaveAddress boolean to save address or not
     * @param request input parameters represents ai address
     */
    @POST("/api/{apiVersion}/address/check/")
    fun checkAddress(
        @Path("apiVersion") apiVersion: String,
        @Query("shouldSaveAddress") shouldSaveAddress: Boolean,
        @Body request: AddressCheckRequestDto
    ): Single<CallResult<AddressCheckDto>>

    /**
     * @param apiVersion version of api
     * @param phrase string to search added address
     * @param count represents number of addresses
     * @param sessionId session id sent as a header
     * @return a list of suggested addresses for a given [String]
     */
    @GET("/api/{apiVersion}/address/autocomplete")
    fun autocompleteAddress(
        @Path("apiVersion") apiVersion: String,
        @Query("count") count: Int,
        @Query("query") phrase: String,
        @Header("sessionId") sessionId: String?
    ): Single<CallResult<AddressLookupDto>>

    /**
     * @param apiVersion version of api
     * @param phrase string to search added address
     * @param count represents number of addresses
     * @param sessionId session id sent as a header
     * @return a list of suggested addresses for a given [String]
     */
    @GET("/api/{apiVersion}/address/autocomplete")
    fun autocompleteAddress(
        @Header("X-Custom-SessionId") sessionId: String?,
        @Path("apiVersion") apiVersion: String,
        @Query("count") count: Int,
        @Query("query") phrase: String
    ): Single<CallResult<AddressLookupDataDto>>

    /**
     * @param apiVersion version of api
     * @param address all details about address from autocomplete
     */
    @POST("/api/{apiVersion}/address/autocomplete/confirm")
    fun confirmAutocompleteAddress(
        @Header("X-Custom-SessionId") sessionId: String,
        @Path("apiVersion") apiVersion: String,
        @Body address: AutocompleteAddressDtoV2
    ): Single<CallResult<AutoCompleteAddressDetailDto>>

    /**
     * Query names here are latitude and longitude, not the lat and lng used by getDeliveryPoints;
     * both are non-null, so they are always sent.
     */
    @GET("/api/{apiVersion}/address/geocode")
    fun geocodeAddress(
        @Path("apiVersion") apiVersion: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<CallResult<AutoCompleteAddressDetailDto>>

    /**
     * @param apiVersion version of api
     * @param request input parameters represents ai address
     */
    @POST("/api/{apiVersion}/address/demand")
    fun demandAddress(
        @Path("apiVersion") apiVersion: String,
        @Body request: AddressDemandRequestDto
    ): Single<CallResult<AddressDemandDto>>

    /**
     * Sent as POST with a PickupDeliveryTimesRequestDto body; the path has no destinations
     * segment, unlike the delivery-point set and check calls.
     */
    @POST("/api/{apiVersion}/delivery-points/first-delivery")
    fun getFirstDeliveryTimes(
        @Path("apiVersion") apiVersion: String,
        @Body request: PickupDeliveryTimesRequestDto
    ): Single<CallResult<PickupDeliveryTimesDto>>

    /**
     * @param apiVersion version of api
     */
    @GET("/api/destinations/{apiVersion}")
    fun getDestinations(
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<DestinationsResponseDto>>

    /**
     * @param apiVersion version of api
     */
    @GET("/api/destinations/{apiVersion}")
    suspend fun getDestinationsSuspend(
        @Path("apiVersion") apiVersion: String
    ): Response<DestinationsResponseDto>

    /**
     * @param apiVersion version of api
     * @param request input parameters represents ai address
     */
    @POST("/api/destinations/{apiVersion}/address/set")
    fun setPhysicalAddress(
        @Body request: DestinationPhysicalAddressRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<DestinationResponseDto>>

    /**
     * @param apiVersion version of api
     * @param request input parameters represents ai address
     */
    @POST("/api/destinations/{apiVersion}/address/set")
    suspend fun setPhysicalAddressSuspend(
        @Body request: DestinationPhysicalAddressRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Response<DestinationResponseDto>

    /**
     * @param apiVersion version of api
     * @param request input parameters represents ai address
     */
    @POST("/api/destinations/{apiVersion}/address/check")
    fun checkPhysicalAddress(
        @Body request: DestinationPhysicalAddressRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<DestinationCheckDto>>

    /**
     * @param apiVersion version of api
     * @param request input parameters represents ai address
     */
    @POST("/api/destinations/{apiVersion}/address/check")
    suspend fun checkPhysicalAddressSuspend(
        @Body request: DestinationPhysicalAddressRequestDto,
        @Path("apiVersion") apiVersion: String
    ): Response<DestinationCheckDto>

    /**
     * @param apiVersion version of api
     */
    @DELETE("/api/destinations/{apiVersion}/address/{addressId}")
    fun deleteAddress(
        @Path("addressId") addressId: Long,
        @Path("apiVersion") apiVersion: String
    ): Single<CallResult<AddressDeleteDto>>
}
