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
  @ox.f_2("/api/{apiVersion}/cart-review")
  fun getCartReview(@ox.s_2("apiVersion") apiVersion: String): Single<Result<CartReviewDto>>

  /**
   * Updates current cart state.
   *
   * @return call result of [CartReviewDto]
   */
  @ox.n_2("/api/{apiVersion}/cart-review")
  fun updateCartReview(
    @ox.a_2
    request: CartUpdateRequestDto,
    @ox.s_2("apiVersion") apiVersion: String
  ): Single<Result<CartReviewDto>>

  /**
   * Removes gift from the cart.
   *
   * @param productId id of the gift product
   */
  @ox.b_2("/api/{apiVersion}/cart-review/gift/{productId}")
  fun removeGiftFromCart(
    @ox.s_2("apiVersion") apiVersion: String,
    @ox.s_2("productId") productId: Long
  ): Single<Result<CartReviewDto>>

  /**
   * Keeps the product in the cart.
   *
   * @return call result of [CartReviewDto]
   */
  @ox.n_2("/api/{apiVersion}/cart-review/keep/{productId}")
  fun keepProduct(
    @ox.s_2("apiVersion") apiVersion: String,
    @ox.s_2("productId") productId: Long
  ): Single<Result<CartReviewDto>>

  /**
   * Uses the same path as keepProduct but returns the Response itself, so the caller handles
   * status and body without Result.
   */
  @ox.n_2("/api/{apiVersion}/cart-review/keep/{productId}")
  fun keepProductCall(
    @ox.s_2("apiVersion") apiVersion: String,
    @ox.s_2("productId") productId: Long
  ): Response<CartReviewDto>

  /**
   * The result carries Unit, so callers can only learn whether the call succeeded.
   */
  @ox.o_2("/api/{apiVersion}/cart-review/banner/close")
  fun closeCartBanner(
    @ox.s_2("apiVersion") apiVersion: String,
    @ox.a_2 request: CartBannerCloseRequestDto
  ): Single<Result<Unit>>

  /**
   * Uses the same path as getCartReview and updateCartReview; only the annotation and the result
   * type differ.
   */
  @ox.o_2("/api/{apiVersion}/cart-review")
  fun validateCart(
    @ox.s_2("apiVersion") apiVersion: String
  ): Single<Result<CartValidationDto>>

}
