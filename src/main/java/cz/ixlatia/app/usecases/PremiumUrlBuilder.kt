/*
 * Builds the premium web URL by adding the token as an accessToken query parameter to the module's
 * path, and wraps the result in PremiumWebUrl.
 */
package cz.ixlatia.app.usecases

import android.net.Uri
import cz.ixlatia.app.auth.Token
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.config.Module

public object PremiumUrlBuilder : Function2<Module.PremiumModule, Optional<Token>, Optional<PremiumWebUrl>> {
    override fun invoke(
            module: Module.PremiumModule,
            token: Optional<Token>
    ): Optional<PremiumWebUrl> {
        // The token is read through peek with ValidTokenFilter, which maps a token whose isValid
        // is false to null, so an invalid token gives an empty result.
        val authToken = token.peek(ValidTokenFilter)
        val path = module.path
        val builtUrl = if(authToken != null && path != null) {
            PremiumWebUrl(Uri.parse(path)
                    .buildUpon()
                    .appendQueryParameter("accessToken", authToken.token)
                    .build()
                    .toString()
            )
        } else {
            null
        }
        return builtUrl.toOptional()
    }

}
