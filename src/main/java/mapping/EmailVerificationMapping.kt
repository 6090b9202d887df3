/*
 * Builds the app's email verification from the response, keeping only its hash.
 */
package mapping

import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import cz.ixlatia.app.models.verification.EmailVerification

fun EmailVerificationResponseDto.toEmailVerification() = EmailVerification(hashedMail = hash)
