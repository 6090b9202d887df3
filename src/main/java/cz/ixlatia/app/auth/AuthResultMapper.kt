/*
 * Converts the network result of an auth call into an AuthResult holding the user, the auth type,
 * an outcome code and the error message.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.api.dto.response.login.AccessTokenResponseDto
import cz.ixlatia.domain.model.User
import network.result.NetworkResult

/**
 * Only authType 0 attaches the signed-in user the answer carries. Success gives 0, Restricted and Server errors give 2,
 * and other errors give 1.
 */
class AuthResultMapper(private val manager: AuthManager, private val authType: Int) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        val response = input as NetworkResult<*>
        // The when has no else branch, so a new NetworkResult subtype stops this from compiling
        // until it is handled.
        return when (response) {
            is NetworkResult.Success -> {
                // The user stays null when the content is not an AccessTokenResponseDto or carries
                // no user. isGuestUser is true only when guestUser is present and guest is true.
                val user = (response.content as? AccessTokenResponseDto)?.user?.let {
                    User(id = it.id, name = it.name, email = it.email, phone = it.phone, imageUrl = it.imageUrl,
                        hasSavedCard = it.hasSavedCard, credits = it.credits, creditsExpireMessage = it.creditsExpireMessage,
                        reusableBagsActive = it.reusableBagsActive, salutation = it.salutation, isGuestUser = it.guestUser?.guest == true)
                }
                // Example: authType 1 with a successful response gives AuthResult(null, 1, 0,
                // null).
                AuthResult(if (authType == 0) user else null, authType, 0, null)
            }
            is NetworkResult.Error -> if (response is NetworkResult.Error.Restricted || response is NetworkResult.Error.Server) {
                AuthResult(null, authType, 2, response.message)
            } else {
                AuthResult(null, authType, 1, response.message)
            }
        }
    }
}
