/*
 * Passes a token on only while it reports itself valid.
 */
package cz.ixlatia.app.usecases

import cz.ixlatia.app.auth.Token

public object ValidTokenFilter : Function1<Token, Token?> {
    override fun invoke(p1: Token): Token? {
        return if (p1.isValid) p1 else null
    }
}
