package cz.ixlatia.app.models.verification

/**
 * The answer to an e-mail verification link: the hash of the verified address, which the login
 * screen receives as "hashedEmail".
 */
data class EmailVerification(
    val hashedMail: String?
)
