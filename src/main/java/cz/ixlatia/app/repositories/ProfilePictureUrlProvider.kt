package cz.ixlatia.app.repositories

import com.facebook.AccessToken
import com.facebook.Profile
import profile.ProfilePictureUrlSource

class ProfilePictureUrlProvider : ProfilePictureUrlSource {
    override fun getProfilePictureUrl(width: Int, height: Int): String? {
        var pictureUrl: String? = null
        val accessToken = AccessToken.getCurrentAccessToken()
        // Proceeds only when a token exists and has not expired; otherwise returns null.
        if (accessToken != null && !accessToken.isExpired) {
            val currentUserProfile = Profile.getCurrentProfile()
            if (currentUserProfile != null) {
                // A stored uri is used as is; otherwise the Graph picture URL is built for the
                // profile id, with the current token when one is active (sizes below 0 count as 0,
                // and both 0 throws IllegalArgumentException).
                pictureUrl = currentUserProfile.getProfilePictureUri(width, height).toString()
            }
        }
        return pictureUrl
    }
}
