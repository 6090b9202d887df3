/*
 * Turns a network validation response into a successful resource holding a validation result, so
 * callers branch on the status code rather than on errors. A successful response whose result is
 * Success gives status 0. Any other result first stores the returned cart review on the owner, if
 * one is present, and gives status 3 with the server's message. A network error gives status 2.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartValidationDto
import cz.ixlatia.api.dto.response.cart.ValidationResultDto
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult

class ValidateCartResponseMapper(private val owner: CartManagerImpl) : (NetworkResult<*>) -> Any {
    override fun invoke(response: NetworkResult<*>): Any = when (response) {
        is NetworkResult.Success<*> -> {
            // The content is cast to the validation DTO; any other type throws a cast exception.
            val validation = response.content2 as CartValidationDto
            when (validation.result.result) {
                ValidationResultDto.Success -> Resource.Success(
                    ValidateCartResult(
                        null,
                        0
                    )
                )

                else -> {
                    // The review is converted and set on the owner before the result is returned,
                    // so the owner already holds the server's cart when status 3 goes out.
                    validation.result.cartReview?.let { review ->
                        owner.setCartReview(toCartReview(review))
                    }
                    Resource.Success(
                        ValidateCartResult(
                            validation.result.errorMessage,
                            3
                        )
                    )
                }
            }
        }

        is NetworkResult.Error -> {
            // Server errors take their message from the parsed error body; other errors use their
            // own message.
            val message = if (response is NetworkResult.Error.Server) {
                response.serverError.message
            } else {
                response.message
            }

            Resource.Success(
                ValidateCartResult(
                    message,
                    2
                )
            )
        }
    }
}
