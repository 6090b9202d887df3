package cz.ixlatia.api

import cz.ixlatia.api.dto.request.cart.CartBannerCloseRequestDto
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.api.dto.response.cart.CartValidationDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.Response

/**
 * Every path takes the API version as the apiVersion segment, and callers supply it on each call.
 */
interface CartReviewApi {

  /**
   * Gets the current cart state.
   *
   * @return call result of [CartReviewDto]
   */
  @retrofit2.http.GET("/api/{apiVersion}/cart-review")
  fun getCartReview(@retrofit2.http.Path("apiVersion") apiVersion: String): Single<Result<CartReviewDto>>

  /**
   * Updates current cart state.
   *
   * @return call result of [CartReviewDto]
   */
  @retrofit2.http.PATCH("/api/{apiVersion}/cart-review")
  fun updateCartReview(
    @retrofit2.http.Body
    request: CartUpdateRequestDto,
    @retrofit2.http.Path("apiVersion") apiVersion: String
  ): Single<Result<CartReviewDto>>

  /**
   * Removes gift from the cart.
   *
   * @param productId id of the gift product
   */
  @retrofit2.http.DELETE("/api/{apiVersion}/cart-review/gift/{productId}")
  fun removeGiftFromCart(
    @retrofit2.http.Path("apiVersion") apiVersion: String,
    @retrofit2.http.Path("productId") productId: Long
  ): Single<Result<CartReviewDto>>

  /**
   * Keeps the product in the cart.
   *
   * @return call result of [CartReviewDto]
   */
  @retrofit2.http.PATCH("/api/{apiVersion}/cart-review/keep/{productId}")
  fun keepProduct(
    @retrofit2.http.Path("apiVersion") apiVersion: String,
    @retrofit2.http.Path("productId") productId: Long
  ): Single<Result<CartReviewDto>>

  /**
   * Uses the same path as keepProduct but returns the Response itself, so the caller handles
   * status and body without Result.
   */
  @retrofit2.http.PATCH("/api/{apiVersion}/cart-review/keep/{productId}")
  fun keepProductCall(
    @retrofit2.http.Path("apiVersion") apiVersion: String,
    @retrofit2.http.Path("productId") productId: Long
  ): Response<CartReviewDto>

  /**
   * The result carries Unit, so callers can only learn whether the call succeeded.
   */
  @retrofit2.http.POST("/api/{apiVersion}/cart-review/banner/close")
  fun closeCartBanner(
    @retrofit2.http.Path("apiVersion") apiVersion: String,
    @retrofit2.http.Body request: CartBannerCloseRequestDto
  ): Single<Result<Unit>>

  /**
   * Uses the same path as getCartReview and updateCartReview; only the annotation and the result
   * type differ.
   */
  @retrofit2.http.POST("/api/{apiVersion}/cart-review")
  fun validateCart(
    @retrofit2.http.Path("apiVersion") apiVersion: String
  ): Single<Result<CartValidationDto>>

}
