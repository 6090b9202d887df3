/*
 * Declares the Retrofit endpoints of the mobile API, each binding one HTTP method and path with
 * the caller's API version filled into the {apiVersion} segment. All but the last two return an
 * RxJava Single or Observable of Result, so network failures arrive as a Result value rather than
 * as an error signal. That Result is the shape the converters in this package accept. The last two
 * are suspend functions that return a plain Response. @JvmSuppressWildcards keeps generic types
 * such as List<PaymentCardDto> free of Java wildcards when Retrofit reads the signatures.
 */
package cz.ixlatia.api

import io.reactivex.Observable
import io.reactivex.Single
import cz.ixlatia.api.dto.request.bottomsheetmessage.BottomSheetMessageAcknowledgeDto
import cz.ixlatia.api.dto.request.sharing.ShareBannerDto
import cz.ixlatia.api.dto.request.user.ProductBundleFavoriteRequestDto
import cz.ixlatia.api.dto.request.user.ProductFavoriteRequestDto
import cz.ixlatia.api.dto.request.validation.PasswordStrengthRequestDto
import cz.ixlatia.api.dto.request.voucher.VoucherRequestDto
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.api.dto.response.PaymentCardDto
import cz.ixlatia.api.dto.response.PlaceholdersDto
import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageDto
import cz.ixlatia.api.dto.response.order.UpsellDto
import cz.ixlatia.api.dto.response.push.PushConfirmationDto
import cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto
import cz.ixlatia.api.dto.response.sezamo.SezamoConfigDto
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import cz.ixlatia.api.dto.response.validation.PasswordStrengthDto
import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import cz.ixlatia.api.dto.response.voucher.VoucherDto
import retrofit2.adapter.rxjava2.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints of the mobile API.
 */
@JvmSuppressWildcards
interface MobileApi {

    /**
     * Retrofit substitutes the apiVersion argument into the path and URL-encodes it by default, so
     * a value containing a slash does not add path segments.
     */
    @GET("/api/{apiVersion}/navigation")
    fun getNavigation(
            @Path("apiVersion") apiVersion: String
    ): Single<Result<List<TopNavigationSectionDto>>>

    /**
     * The return type spells out the full package of ReusableBagsStatusDto; it is the same class
     * as the import.
     */
    @GET("/api/{apiVersion}/reusable-bags/user-info")
    fun getReusableBagsStatus(
            @Path("apiVersion") apiVersion: String
    ): Single<Result<cz.ixlatia.api.dto.response.reusablebags.ReusableBagsStatusDto>>

    /**
     * Wrapping the DTO in Result means a non-2xx status is still delivered as a value holding the
     * Response, so the caller can inspect its error body.
     */
    @GET("/api/{apiVersion}/placeholders")
    fun getPlaceholders(@Path("apiVersion") apiVersion: String): Single<Result<PlaceholdersDto>>

    // MARK: - User

    @DELETE("/api/{apiVersion}/user/payment-card")
    fun deletePaymentCard(@Path("apiVersion") apiVersion: String,
                          @Query("cardId") cardId: String): Single<Result<Unit>>

    /**
     * Lists every saved card. The single-card calls around it share the path /user/payment-card
     * and differ only in HTTP method.
     */
    @GET("/api/{apiVersion}/user/payment-cards")
    fun getPaymentCards(@Path("apiVersion") apiVersion: String): Single<Result<List<PaymentCardDto>>>

    /** One saved card, looked up by the id deletePaymentCard takes. */
    @GET("/api/{apiVersion}/user/payment-card")
    fun getSavedCard(@Path("apiVersion") apiVersion: String,
                     @Query("cardId") cardId: String): Single<Result<PaymentCardDto>>

    /**
     * Unlike most endpoints here, the favourite calls return Observable rather than Single.
     */
    @POST("/api/{apiVersion}/user/favourites")
    fun addProductFavorite(
            @Path("apiVersion") apiVersion: String,
            @Body request: ProductFavoriteRequestDto
    ): Observable<Result<ProductFavoriteDto>>

    @HTTP(method = "DELETE", path = "/api/{apiVersion}/user/favourites", hasBody = true)
    fun removeProductFavorites(
            @Path("apiVersion") apiVersion: String,
            @Body request: ProductFavoriteRequestDto
    ): Observable<Result<ProductFavoriteDto>>

    /**
     * Follows the same DELETE-with-body pattern on the bundle path, taking a bundle request DTO.
     * The reply is still decoded as ProductFavoriteDto.
     */
    @HTTP(method = "DELETE", path = "/api/{apiVersion}/user/bundle/favourites", hasBody = true)
    fun removeBundleFavorites(
            @Path("apiVersion") apiVersion: String,
            @Body request: ProductBundleFavoriteRequestDto
    ): Observable<Result<ProductFavoriteDto>>

    // MARK: - Verify email

    @GET("/api/{apiVersion}/user/verify-email")
    fun verifyEmail(
        @Path("apiVersion") apiVersion: String,
        @Query("code") code: String
    ): Single<Result<EmailVerificationResponseDto>>

    /**
     * The acknowledgement reply is an EmptyStatusResponse, not a BaseResponse like the
     * bottom-sheet fetch, so the two bodies are decoded differently.
     */
    @POST("/api/{apiVersion}/bottom-sheet-message/acknowledge")
    fun acknowledgeBottomSheetMessage(
        @Path("apiVersion") apiVersion: String,
        @Body req: BottomSheetMessageAcknowledgeDto
    ): Single<Result<EmptyStatusResponse>>

    // MARK: - Voucher service
    @POST("api/voucher/{apiVersion}/use-voucher")
    fun useVoucher(
        @Path("apiVersion") apiVersion: String,
        @Body req: VoucherRequestDto
    ): Single<Result<BaseResponse<VoucherDto>>>

    // MARK: - Push Service

    @POST("/api/{apiVersion}/push/received/{pushId}")
    fun confirmPushReceived(
        @Path("apiVersion") apiVersion: String,
        @Path("pushId") pushMessageId: String
    ): Single<Result<PushConfirmationDto>>

    // MARK: - Message sheet

    @GET("/api/{apiVersion}/bottom-sheet-message")
    fun getBottomSheetMessage(
        @Path("apiVersion") apiVersion: String
    ): Single<Result<BaseResponse<BottomSheetMessageDto>>>

    // MARK: - Store configuration

    @GET("/api/{apiVersion}/sezamo-config")
    fun getStoreConfig(
        @Path("apiVersion") apiVersion: String
    ): Observable<Result<SezamoConfigDto>>

    // MARK: - Password strength
    @POST("api/{apiVersion}/password/check-password-strength")
    fun checkPasswordStrength(
        @Path("apiVersion") apiVersion: String,
        @Body req: PasswordStrengthRequestDto
    ): Single<Result<BaseResponse<PasswordStrengthDto>>>

    /**
     * The three upsell endpoints differ only by path and all decode into UpsellDto, so the same
     * UpsellDto handling applies to each.
     */
    @GET("/api/{apiVersion}/upsell")
    fun getUpsell(@Path("apiVersion") apiVersion: String): Single<Result<UpsellDto>>

    @GET("/api/{apiVersion}/upsell-inspiration")
    fun getUpsellInspiration(@Path("apiVersion") apiVersion: String): Single<Result<UpsellDto>>

    @GET("/api/{apiVersion}/upsell-checkout")
    fun getUpsellCheckout(@Path("apiVersion") apiVersion: String): Single<Result<UpsellDto>>

    // MARK: - Member getmember
    @GET("api/{apiVersion}/member-get-member")
    suspend fun getShareBanner(
        @Path("apiVersion") apiVersion: String
    ): Response<ShareBannerDto>

    /**
     * This suspend call returns Response<Unit> with no Result wrapper, so network failures are
     * thrown rather than wrapped. It targets /user/saved_card and sends no card id, unlike
     * deletePaymentCard.
     */
    @DELETE("/api/{apiVersion}/user/saved_card")
    suspend fun deleteSavedCard(@Path("apiVersion") apiVersion: String): Response<Unit>
}
