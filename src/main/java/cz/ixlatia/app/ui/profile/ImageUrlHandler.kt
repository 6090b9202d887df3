/*
 * Passes the URL held by the Optional, through peek, to OpenUrlHandler for in-app web navigation.
 */
package cz.ixlatia.app.ui.profile

import cz.ixlatia.domain.common.Optional

class ImageUrlHandler(private val fragment: UserProfileFragment) : (Optional<String>) -> Unit {

    override fun invoke(url: Optional<String>) {
        url.peek(OpenUrlHandler(fragment))
    }
}
