/*
 * Appends the token as an accessToken query parameter to a settings URL, and returns an empty
 * Optional when either input holds no value.
 */
package cz.ixlatia.app.usecases

import android.net.Uri
import cz.ixlatia.app.auth.Token
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

public object AuthenticatedUrlBuilder : Function2<Optional<String>, Optional<Token>, Optional<String>> {
    override fun invoke(
            url: Optional<String>,
            token: Optional<Token>
    ): Optional<String> {
        val commSettingsUrl = url.get()
        val authToken = token.get()
        // A URL such as path?a=1 becomes path?a=1&accessToken=<token>, with the token value
        // encoded by Uri.Builder.
        val builtUrl = if (commSettingsUrl != null && authToken != null) {
            Uri.parse(commSettingsUrl)
                    .buildUpon()
                    .appendQueryParameter("accessToken", authToken.token)
                    .build()
                    .toString()
        } else {
            null
        }
        return builtUrl.toOptional()
    }

}
