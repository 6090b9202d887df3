package cz.ixlatia.app.repositories

import android.net.Uri
import android.util.Log
import com.facebook.AccessToken
import app.request.progress.m_2
import app.request.progress.w_2
import java.util.Date
import java.util.Locale
import kotlin.math.max
import profile.ProfilePictureUrlSource
import w9.d0_2
import w9.h0_2
import w9.i0_2

class ProfilePictureUrlProvider : ProfilePictureUrlSource {
    override fun getProfilePictureUrl(width: Int, height: Int): String? {
        var pictureUrl: String? = null
        val accessToken = AccessToken.b_2.b()
        // Proceeds only when a token exists and Date() is not after its d; otherwise returns null.
        if ((if (accessToken != null && !Date().after(accessToken.d)) accessToken else null) != null) {
            val currentUserProfile = w_2.d.a().c
            if (currentUserProfile != null) {
                // A stored uri is used as is; the request URL is built only when it is null.
                var uri = currentUserProfile.j
                if (uri == null) {
                    val currentAccessToken: String? =
                        if (AccessToken.b_2.c()) AccessToken.b_2.b()?.h else ""
                    val userId = currentUserProfile.d
                    i0_2.d(userId, "userId")
                    // Negative sizes clamp to 0, and a 0 dimension is left out of the query. For
                    // example, width 100 with height -5 sends only width=100.
                    val height2 = max(height, 0)
                    val width2 = max(width, 0)
                    // Throws IllegalArgumentException when both sizes are zero or negative.
                    require(height2 != 0 || width2 != 0) { "Either width or height must be greater than 0" }
                    val requestBuilder =
                        Uri.parse(d0_2.b()).buildUpon().path(
                            String.format(
                                Locale.US,
                                "%s/%s/picture",
                                m_2.e(),
                                userId
                            )
                        )
                    if (height2 != 0) {
                        requestBuilder.appendQueryParameter("height", height2.toString())
                    }
                    if (width2 != 0) {
                        requestBuilder.appendQueryParameter("width", width2.toString())
                    }
                    requestBuilder.appendQueryParameter(
                        "migration_overrides",
                        "{october_2012:true}"
                    )
                    // Order matters: the user token wins, then the m_2 pair joined by "|", and
                    // only with neither is the request sent without a token.
                    if (!h0_2.A(currentAccessToken)) {
                        requestBuilder.appendQueryParameter("access_token", currentAccessToken)
                    } else if (!h0_2.A(m_2.c()) && !h0_2.A(m_2.b())) {
                        requestBuilder.appendQueryParameter(
                            "access_token",
                            m_2.b() + "|" + m_2.c()
                        )
                    } else {
                        Log.d(
                            "ImageRequest",
                            "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned"
                        )
                    }
                    uri = requestBuilder.build()
                }
                pictureUrl = uri.toString()
            }
        }
        return pictureUrl
    }
}
